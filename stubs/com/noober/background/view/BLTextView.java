// Stand-in for the BackgroundLibrary's BLTextView: a plain TextView (the layouts give their backgrounds
// as drawables, not as bl_ attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {

    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
