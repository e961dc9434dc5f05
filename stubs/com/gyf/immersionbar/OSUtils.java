// Stand-in for the ImmersionBar library's ROM check.
package com.gyf.immersionbar;

public final class OSUtils {

    /** Huawei EMUI 3.0 or 3.1, from the ro.build.version.emui system property. */
    public static boolean isEMUI3_x() {
        String emui;
        try {
            emui = (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, "ro.build.version.emui", "");
        } catch (Exception e) {
            emui = "";
        }
        return emui != null && (emui.contains("EmotionUI_3.0") || emui.contains("EmotionUI 3") || emui.contains("EmotionUI_3.1"));
    }
}
