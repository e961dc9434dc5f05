// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): a listener on the reader's event bus.
package com.bytedance.sdk.djx.proguard2.bus;

public interface EventListener {
    void onReceive(Object event);
}
