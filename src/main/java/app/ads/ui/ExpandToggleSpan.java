/*
 * Clickable span for the expand or collapse label of a text view. Clicking it reports the new
 * expanded state to the callback, and it always draws in the given colour with no underline. An
 * action of 0 reports true; any other value reports false.
 */
package app.ads.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public final class ExpandToggleSpan extends ClickableSpan {
    public final int action;
    public final int color;
    public final ExpandableTextRunnable.Callback listener;

    public ExpandToggleSpan(ExpandableTextRunnable.Callback listener, int color, int action) {
        this.action = action;
        this.listener = listener;
        this.color = color;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        // ExpandableTextRunnable puts action 0 on the collapsed text's label and 1 on the expanded
        // text's label, so each click flips the state. A null listener makes the click do nothing.
        switch (this.action) {
            case 0:
                if (this.listener != null) {
                    this.listener.onExpandedChanged(true);
                }
                return;
            default:
                if (this.listener != null) {
                    this.listener.onExpandedChanged(false);
                }
                return;
        }
    }

    @Override // android.text.style.CharacterStyle
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.action) {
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
