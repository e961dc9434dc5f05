// Stand-in for QMUI's QMUIRoundButton: a button whose android:background colour is drawn as a
// fully rounded rectangle.
package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class QMUIRoundButton extends Button {

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        Drawable background = getBackground();
        if (background instanceof ColorDrawable) {
            GradientDrawable round = new GradientDrawable();
            round.setColor(((ColorDrawable) background).getColor());
            // A fixed radius of 100dp, where the real button takes half its shorter side by
            // default.
            round.setCornerRadius(getResources().getDisplayMetrics().density * 100);
            setBackground(round);
        }
    }
}
