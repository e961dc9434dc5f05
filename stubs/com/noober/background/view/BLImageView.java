// Stand-in for the BackgroundLibrary's BLImageView: a plain ImageView (the layouts give their backgrounds
// as drawables, not as bl_ attributes).
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BLImageView extends ImageView {

    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
