// Stand-in for the content SDK's utilities (com.bytedance.sdk.djx): the host app's context.
package com.bytedance.sdk.djx.utils;

import android.content.Context;

public final class HostContext {
    private HostContext() {
    }

    // The running application.
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception ignored) {
            return null;
        }
    }
}
