package app.monitor;

import org.json.JSONObject;

/**
 * One service entry for the monitor: name, status and its JSON parts.
 */
public final class MonitorServiceEntry {
    public String serviceName;
    public int status;
    public JSONObject duration;
    public JSONObject category;
    public JSONObject metric;
    public JSONObject extraLog;
    public boolean uploadNow;
}
