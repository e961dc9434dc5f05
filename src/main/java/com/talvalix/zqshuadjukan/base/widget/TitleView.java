package com.talvalix.zqshuadjukan.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvalix.zqshuadjukan.R;

/**
 * Title bar: a back button on the left that closes the page, and the title (android:text) in the
 * middle, both in android:textColor.
 */
public class TitleView extends FrameLayout {

    private final ImageView leftView;
    private final TextView middleView;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Example: at a density of 3 this is 132 px; the float result is truncated to an int.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                getResources().getDisplayMetrics());
        leftView = new ImageView(context);
        leftView.setImageResource(R.drawable.found_ic_back);
        leftView.setScaleType(ImageView.ScaleType.CENTER);
        leftView.setContentDescription("返回");
        leftView.setOnClickListener(v -> {
            // If the view sits in a context that is not an Activity, the tap does nothing.
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        addView(leftView, new LayoutParams(size, size, Gravity.START | Gravity.CENTER_VERTICAL));

        middleView = new TextView(context);
        middleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        middleView.setSingleLine(true);
        addView(middleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // android:textColor colours the title and the back arrow
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        // Indexes 0 and 1 follow the order of the int array passed above. Without
        // android:textColor, found_text_main is used.
        int color = a.getColor(0, getResources().getColor(R.color.found_text_main));
        CharSequence text = a.getText(1);
        a.recycle();
        middleView.setTextColor(color);
        leftView.setColorFilter(color);
        // Without android:text the title stays empty until setMiddleText is called.
        if (text != null) {
            middleView.setText(text);
        }
    }

    public void setMiddleText(String text) {
        middleView.setText(text);
    }

    public View getLeftView() {
        return leftView;
    }
}
