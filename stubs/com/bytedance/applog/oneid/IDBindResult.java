// Stand-in for the analytics SDK's id-bind result (com.bytedance.applog.oneid).
package com.bytedance.applog.oneid;

public final class IDBindResult {
    public final String ssid;

    public IDBindResult(String ssid) {
        this.ssid = ssid;
    }
}
