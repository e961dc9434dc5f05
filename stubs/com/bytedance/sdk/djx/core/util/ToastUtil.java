// Stand-in for the content SDK's internals (com.bytedance.sdk.djx): short toasts.
package com.bytedance.sdk.djx.core.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void show(Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
