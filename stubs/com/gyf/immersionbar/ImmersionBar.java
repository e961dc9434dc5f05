// Stand-in for the ImmersionBar library's status-bar helper: one bar per activity that colours
// the status bar, sets its font shade, sizes a status-bar placeholder view and can keep the
// content above the soft keyboard.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {

    public final Activity activity;
    /** the context the bar was made for (the activity) */
    public final Activity n;
    public BarParams x = new BarParams();
    /** fit mode: 0 none, 3 a status-bar placeholder view (x.u) takes the status bar's height */
    public int C;
    /** e() has run */
    public boolean D;
    /** the bar belongs to a fragment or dialog rather than to the activity itself */
    public boolean u;
    /** a child bar: on destroy its parent's keyboard setting is restored */
    public boolean w;
    public ImmersionBar t;
    /** the keyboard setting saved for restoring */
    public boolean E;
    public KeyboardObserver B;

    public ImmersionBar(Activity activity) {
        this.activity = activity;
        this.n = activity;
    }

    /** The bar of this activity, made on first use. */
    public static ImmersionBar with(Activity activity) {
        for (ImmersionBar bar : c_2.a.a) {
            if (bar.activity == activity) {
                return bar;
            }
        }
        ImmersionBar bar = new ImmersionBar(activity);
        c_2.a.a.add(bar);
        return bar;
    }

    /** transparent status bar */
    public void c() {
        x.n = Color.TRANSPARENT;
    }

    /** dark status-bar font on a light bar */
    public void i(boolean darkFont) {
        x.darkFont = darkFont;
    }

    /** the view that stands in for the status bar at the top of the layout */
    public void j(View statusBarView) {
        x.u = statusBarView;
        if (C == 0) {
            C = 3;
        }
    }

    /** Applies the settings: colours, font shade, fitting and the keyboard observer. */
    public void e() {
        d();
        k();
        if (x.w && B == null) {
            activity.getWindow().setSoftInputMode(x.x);
            B = new KeyboardObserver(activity.getWindow().getDecorView().findViewById(android.R.id.content));
            B.p.getViewTreeObserver().addOnGlobalLayoutListener(B);
            B.x = true;
        }
        D = true;
    }

    /** Colours the status bar and sets its font shade. */
    public void d() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(x.n);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (C == 3) {
            // the layout runs under the status bar and the placeholder view takes its place
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = x.darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** Gives the placeholder view the status bar's height. */
    public void k() {
        if (C == 3 && x.u != null) {
            ViewGroup.LayoutParams params = x.u.getLayoutParams();
            if (params != null) {
                params.height = new BarConfig(activity).a;
                x.u.setLayoutParams(params);
            }
        }
    }
}
