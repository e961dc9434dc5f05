// Stand-in for the TopOn ad SDK (com.anythink): told of the revenue of each shown ad.
package com.anythink.core.api;

public interface ATAdRevenueListener {
    void onAdRevenuePaid(ATAdInfo atAdInfo);
}
