// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): a consumer of one value.
package com.bytedance.sdk.djx.proguard2.aj;

public interface e_2 {
    void accept(Object value);
}
