// Stand-in for the crash SDK's global state (com.apm.insight): the app context once set, and the settings.
package com.apm.insight;

import android.content.Context;

public final class g_2 {
    public static volatile Context a;
    public static final Settings g = new Settings();

    public static final class Settings {
        public volatile boolean debugMode;
        // No default host: the log upload goes where the app sets it.
        public volatile String alogUploadUrl;

        public boolean isDebugMode() {
            return debugMode;
        }

        public String getAlogUploadUrl() {
            return alogUploadUrl;
        }
    }
}
