/*
 * Plain holder for a named, timestamped JSON payload.
 */
package app.monitor;

import org.json.JSONObject;

public final class MonitorRecord {
    public JSONObject data;
    public String name;
    public long timestamp;
}
