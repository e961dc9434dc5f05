/*
 * Calls onThrottledClick only when at least 1000 ms have passed since the last accepted click.
 */
package app.ads.ui;

import android.view.View;

public abstract class ThrottledClickListener implements View.OnClickListener {
    /**
     * Static, so the window is shared by every instance: a click accepted at 5000 ms blocks any
     * throttled view until 6000 ms.
     */
    public static long lastClickTime;

    public abstract void onThrottledClick();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        if (jCurrentTimeMillis - lastClickTime < 1000) {
            return;
        }
        lastClickTime = jCurrentTimeMillis;
        onThrottledClick();
    }
}
