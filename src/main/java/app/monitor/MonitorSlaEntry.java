package app.monitor;

import org.json.JSONObject;

/**
 * One request (SLA) entry for the monitor.
 */
public final class MonitorSlaEntry {
    public long duration;
    public long sendTime;
    public String url;
    public String ip;
    public String traceCode;
    public int status;
    public JSONObject extra;
}
