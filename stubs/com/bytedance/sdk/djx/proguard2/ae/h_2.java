// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): receives one int value, such as a notch height.
package com.bytedance.sdk.djx.proguard2.ae;

public interface h_2 {
    void a(int value);
}
