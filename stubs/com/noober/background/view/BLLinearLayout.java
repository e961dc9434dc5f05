// Stand-in for the BackgroundLibrary's BLLinearLayout: a plain LinearLayout (the layouts give their backgrounds
// as drawables, not as bl_ attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {

    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
