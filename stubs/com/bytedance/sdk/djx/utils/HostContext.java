// Stand-in for the content SDK's utilities (com.bytedance.sdk.djx): the host app's context.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public final class HostContext {
    private static Context context;

    private HostContext() {
    }

    // The running application, looked up once.
    public static Context getContext() {
        if (context == null) {
            try {
                context = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
            }
        }
        return context;
    }
}
