// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): a failed request with its code and message.
package com.bytedance.sdk.djx.proguard2.p;

public class g_2 extends RuntimeException {
    public final int a;
    public final String b;

    public g_2(int code, String msg) {
        super(msg);
        this.a = code;
        this.b = msg;
    }
}
