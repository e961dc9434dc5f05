// Stand-in for the ImmersionBar library's bar-size reader.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;

public class BarConfig {
    /** status bar height in pixels */
    public final int a;

    public BarConfig(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        a = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
