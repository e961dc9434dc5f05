// Stand-in for the TopOn ad SDK (com.anythink): told when a shake view goes away.
package com.anythink.core.api;

public interface ATShakeViewListener {
    void onDismiss();
}
