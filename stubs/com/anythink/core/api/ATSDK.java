// Stand-in for the TopOn ad SDK (com.anythink): SDK start with the app's id and key.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static String appId;

    public static void init(Context context, String appId, String appKey) {
        if (ATSDK.appId == null) {
            ATSDK.appId = appId;
            Log.i("ATSDK", "init " + appId);
        }
    }
}
