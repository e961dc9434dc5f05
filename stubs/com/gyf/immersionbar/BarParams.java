// Stand-in for the settings object of the ImmersionBar library's status-bar helper (ImmersionBar.x).
package com.gyf.immersionbar;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

public class BarParams {
    /** status bar colour */
    public int n = Color.TRANSPARENT;
    /** status-bar placeholder view */
    public View u;
    /** keep the content above the soft keyboard */
    public boolean w;
    /** the soft input mode used while w is set */
    public int x = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
    /** on EMUI 3.x: apply again after a configuration change (z), on resume (A) */
    public boolean z = true;
    public boolean A = true;
    public boolean darkFont;
}
