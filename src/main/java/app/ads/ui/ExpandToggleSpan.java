package app.ads.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * Clickable label that reports true for action 0 and false for any other action.
 */
public final class ExpandToggleSpan extends ClickableSpan {
    public final int action;
    public final int color;
    public final ExpandableTextRunnable.Callback listener;

    public ExpandToggleSpan(ExpandableTextRunnable.Callback a_2Var, int i, int i2) {
        this.action = i2;
        this.listener = a_2Var;
        this.color = i;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        int v10 = this.action;
        switch (v10) {
            case 0:
                ExpandableTextRunnable.Callback a_2Var2 = this.listener;
                // A null listener makes the click do nothing.
                if (a_2Var2 != null) {
                    a_2Var2.a(true);
                }
                return;
            default:
                ExpandableTextRunnable.Callback a_2Var3 = this.listener;
                if (a_2Var3 != null) {
                    a_2Var3.a(false);
                }
                return;
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        int v10 = this.action;
        switch (v10) {
            case 0:
                super.updateDrawState(textPaint);
                textPaint.setColor(this.color);
                textPaint.setUnderlineText(false);
                return;
            default:
                super.updateDrawState(textPaint);
                textPaint.setColor(this.color);
                textPaint.setUnderlineText(false);
                return;
        }
    }
}
