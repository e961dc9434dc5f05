// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): a value produced on demand by its source.
package com.bytedance.sdk.djx.proguard2.ae;

public final class g_2<T> {
    private final j_2 source;

    private g_2(j_2 source) {
        this.source = source;
    }

    public static <T> g_2<T> a(j_2 source) {
        return new g_2<>(source);
    }

    // Asks the source for the value; the listener gets it when the source has it.
    public void a(h_2 listener) {
        source.a(listener);
    }
}
