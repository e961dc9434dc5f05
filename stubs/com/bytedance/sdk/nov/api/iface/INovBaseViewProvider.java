// Stand-in for the novel SDK (com.bytedance.sdk.nov): gives the host's own view for a part of the reader.
package com.bytedance.sdk.nov.api.iface;

import android.view.View;

public interface INovBaseViewProvider {
    View getView();
}
