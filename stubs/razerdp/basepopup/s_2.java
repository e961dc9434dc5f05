// Stand-in for the popup library's context wrapper (razerdp.basepopup) that carries the popup helper.
package razerdp.basepopup;

import android.content.Context;
import android.content.ContextWrapper;

public final class s_2 extends ContextWrapper {
    public d_2 a;

    public s_2(Context base) {
        super(base);
    }
}
