// Stand-in for the TopOn ad SDK (com.anythink): told of each further ad loaded into the cache.
package com.anythink.core.api;

public interface ATAdMultipleLoadedListener {
    void onAdMultipleLoaded(ATAdInfo atAdInfo);
}
