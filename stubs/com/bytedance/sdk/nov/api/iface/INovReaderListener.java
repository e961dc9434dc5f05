// Stand-in for the novel SDK (com.bytedance.sdk.nov): the host's listener on the reader.
package com.bytedance.sdk.nov.api.iface;

import java.util.Map;

public interface INovReaderListener {
    void onPageSelected(Map<String, Object> map);

    void onBookEnd(Map<String, Object> map);
}
