// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): the source of a g_2 value, handing it to a listener.
package com.bytedance.sdk.djx.proguard2.ae;

public interface j_2 {
    void a(h_2 listener);
}
