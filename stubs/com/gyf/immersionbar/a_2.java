// Stand-in for the bar-size reader of the ImmersionBar library.
package com.gyf.immersionbar;

import android.app.Activity;
import android.content.res.Resources;

public class a_2 {
    /** status bar height in pixels */
    public final int a;

    public a_2(Activity activity) {
        Resources res = activity.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        a = id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
