// Stand-in for the popup library's base popup (razerdp.basepopup), only the members the app calls.
package razerdp.basepopup;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

public class BasePopupWindow implements PopupWindow.OnDismissListener {
    /** The anchor of the last show: a is "fit to the anchor's width", b the anchor view. */
    public static final class Anchor {
        public boolean a;
        public View b;
    }

    private final Activity context;
    public final d_2 p;
    public t_2 t;
    public View u;
    public View v;
    public View w;
    public Anchor F;

    public BasePopupWindow(Activity context) {
        this.context = context;
        this.p = new d_2(this);
    }

    public Activity getContext() {
        return context;
    }

    /** Called once the content view is set; subclasses bind their views here. */
    public void f() {
    }

    /** Dismisses the popup window when it shows. */
    public void j() {
        if (t != null && t.isShowing()) {
            t.dismiss();
        }
    }

    /** Moves a showing popup to the anchor (to its width when fitSize), or refreshes it in place. */
    public void update(View anchor, boolean fitSize) {
        if (t == null || !t.isShowing()) {
            return;
        }
        if (anchor == null) {
            t.update();
        } else {
            t.update(anchor, fitSize ? anchor.getWidth() : t.getWidth(), t.getHeight());
        }
    }

    @Override
    public void onDismiss() {
        F = null;
    }
}
