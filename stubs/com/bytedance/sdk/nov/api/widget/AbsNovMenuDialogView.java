// Stand-in for the novel SDK (com.bytedance.sdk.nov): the base of a host's own reader menu view.
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovMenuDialogView extends FrameLayout {
    public AbsNovMenuDialogView(Context context) {
        super(context);
    }
}
