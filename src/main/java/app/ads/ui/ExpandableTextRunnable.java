package app.ads.ui;

import android.text.SpannableString;
import android.widget.TextView;

/**
 * Must run after the TextView has been laid out, because it reads the line count and layout.
 */
public final class ExpandableTextRunnable implements Runnable {
    // Told the new expanded state.
    public interface Callback {
        void a(Boolean expanded);
    }

    public final int color;
    public final boolean expanded;
    public final Callback listener;
    public final CharSequence text;
    public final TextView textView;

    public ExpandableTextRunnable(TextView textView, CharSequence charSequence, Callback a_2Var, boolean z10, int i) {
        this.textView = textView;
        this.text = charSequence;
        this.listener = a_2Var;
        this.expanded = z10;
        this.color = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextView textView = this.textView;
        int lineCount = textView.getLineCount();
        Callback a_2Var = this.listener;
        CharSequence charSequence2 = this.text;
        // Text of three lines or fewer gets no toggle link and, unless already expanded, reports
        // true to the listener (which redraws with the new state).
        if (lineCount <= 3) {
            textView.setText(charSequence2);
            if (!this.expanded) a_2Var.a(true);
        } else if (this.expanded) {
            String strC = charSequence2 + " 收起";
            SpannableString spannableString = new SpannableString(strC);
            // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE. The span covers the last three characters, the
            // space plus the two-character label.
            spannableString.setSpan(new ExpandToggleSpan(a_2Var, this.color, 1), strC.length() - 3, strC.length(), 17);
            textView.setText(spannableString);
        } else {
            // Cuts at the end of the third line minus 3 to leave room for the suffix. Example:
            // line end 60 keeps 57 characters, making 63, with the span at 60..63.
            String str = charSequence2.subSequence(0, textView.getLayout().getLineEnd(2) - 3) + "... 展开";
            SpannableString spannableString2 = new SpannableString(str);
            spannableString2.setSpan(new ExpandToggleSpan(a_2Var, this.color, 0), str.length() - 3, str.length(), 17);
            textView.setText(spannableString2);
        }
    }
}
