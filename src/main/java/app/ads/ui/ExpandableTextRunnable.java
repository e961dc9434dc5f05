package app.ads.ui;

import android.text.SpannableString;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Must run after the TextView has been laid out, because it reads the line count and layout.
 */
public final class ExpandableTextRunnable implements Runnable {
    // Told the new expanded state.
    public interface Callback {
        void onExpandedChanged(Boolean expanded);
    }

    public final int color;
    public final boolean expanded;
    public final Callback listener;
    public final CharSequence text;
    public final TextView textView;

    public ExpandableTextRunnable(TextView textView, CharSequence text, Callback listener, boolean expanded, int color) {
        this.textView = textView;
        this.text = text;
        this.listener = listener;
        this.expanded = expanded;
        this.color = color;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.textView;
        int lineCount = textView.getLineCount();
        // Text of three lines or fewer gets no toggle link and, unless already expanded, reports
        // true to the listener (which redraws with the new state).
        if (lineCount <= 3) {
            textView.setText(text);
            if (!this.expanded) listener.onExpandedChanged(true);
        } else if (this.expanded) {
            String expandedText = text + " 收起";
            SpannableString spannableString = new SpannableString(expandedText);
            // The span covers the last three characters, the space plus the two-character label.
            spannableString.setSpan(new ExpandToggleSpan(listener, this.color, 1), expandedText.length() - 3, expandedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
        } else {
            // Cuts at the end of the third line minus 3 to leave room for the suffix. Example:
            // line end 60 keeps 57 characters, making 63, with the span at 60..63.
            String collapsedText = text.subSequence(0, textView.getLayout().getLineEnd(2) - 3) + "... 展开";
            SpannableString spannableString2 = new SpannableString(collapsedText);
            spannableString2.setSpan(new ExpandToggleSpan(listener, this.color, 0), collapsedText.length() - 3, collapsedText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString2);
        }
    }
}
