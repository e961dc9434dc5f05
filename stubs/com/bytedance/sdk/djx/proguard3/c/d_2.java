// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): string checks.
package com.bytedance.sdk.djx.proguard3.c;

public final class d_2 {
    private d_2() {
    }

    // True when the text has at least one character.
    public static boolean b(String text) {
        return text != null && text.length() > 0;
    }

    // True when the text is null or empty.
    public static boolean c(String text) {
        return !b(text);
    }
}
