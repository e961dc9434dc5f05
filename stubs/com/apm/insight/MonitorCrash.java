// Stand-in for the crash SDK's monitor of one app (com.apm.insight): the app id and version its reports carry.
package com.apm.insight;

public final class MonitorCrash {
    public final String appId;
    public final String appVersion;

    public MonitorCrash(String appId, String appVersion) {
        this.appId = appId;
        this.appVersion = appVersion;
    }
}
