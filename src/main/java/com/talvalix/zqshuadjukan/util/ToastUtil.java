/*
 * Shows short toasts through LCAppcation.appInstance, so callers need no Context of their own.
 */
package com.talvalix.zqshuadjukan.util;

import android.widget.Toast;

import com.talvalix.zqshuadjukan.LCAppcation;

/**
 * Short toasts on the application context.
 */
public final class ToastUtil {

    private ToastUtil() {
    }

    public static void show(String msg) {
        Toast.makeText(LCAppcation.appInstance, msg, Toast.LENGTH_SHORT).show();
    }
}
