// Stand-in for the BackgroundLibrary's BLFrameLayout: a plain FrameLayout (the layouts give their backgrounds
// as drawables, not as bl_ attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {

    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
