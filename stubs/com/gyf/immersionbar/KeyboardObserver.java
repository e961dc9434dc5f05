// Stand-in for the soft-keyboard watcher of the ImmersionBar library (ImmersionBar.B): pads the content
// view's bottom by the height the keyboard covers.
package com.gyf.immersionbar;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View p;
    /** registered on p's tree observer */
    public boolean x;

    public KeyboardObserver(View content) {
        this.p = content;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        p.getWindowVisibleDisplayFrame(visible);
        int covered = Math.max(0, p.getRootView().getHeight() - visible.bottom);
        if (p.getPaddingBottom() != covered) {
            p.setPadding(p.getPaddingLeft(), p.getPaddingTop(), p.getPaddingRight(), covered);
        }
    }
}
