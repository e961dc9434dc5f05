// Stand-in for the live plugin's host parameters; the builder collects the host init extras.
package com.bytedance.android.live.base.api;

import java.util.HashMap;
import java.util.Map;

public interface ILiveHostContextParam {
    class Builder {
        public final HashMap<String, Object> hostInitExtra = new HashMap<>();

        public Builder addHostInitExtra(Map<String, ?> extra) {
            hostInitExtra.putAll(extra);
            return this;
        }
    }
}
