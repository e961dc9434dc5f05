// Stand-in for the popup library's PopupWindow (razerdp.basepopup).
package razerdp.basepopup;

import android.widget.PopupWindow;

public final class t_2 extends PopupWindow {
    public s_2 a;
    public boolean b;

    public t_2(s_2 context) {
        super(context);
        this.a = context;
    }
}
