// Stand-in for the Pangle ad SDK (TTAdSdk): init keeps the settings; start succeeds once the SDK
// has been initialised with an app id, and fails otherwise.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdConfig config;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null || config.appId == null || config.appId.isEmpty()) {
            callback.fail(4000, "TTAdSdk not initialised");
        } else {
            callback.success();
        }
    }

}
