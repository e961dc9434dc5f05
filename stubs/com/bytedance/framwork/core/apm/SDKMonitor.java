// Stand-in for the SDK performance monitor (com.bytedance.framwork.core.apm): keeps each entry it is given, in order, as JSON.
package com.bytedance.framwork.core.apm;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SDKMonitor {
    /**
     * This stub keeps every entry in this public list in memory, while the real monitor reports
     * its service, log and SLA data to its monitoring backend.
     */
    public final List<JSONObject> entries = new ArrayList<>();

    public void monitorService(String serviceName, int status, JSONObject duration, JSONObject category, JSONObject metric, JSONObject extraLog, boolean uploadNow) {
        add(new Entry("service").put("service", serviceName).put("status", status).put("duration", duration)
                .put("category", category).put("metric", metric).put("extra", extraLog).put("upload_now", uploadNow));
    }

    public void monitorCommonLogInternal(String logType, JSONObject logData, long timestamp) {
        add(new Entry("common_log").put("log_type", logType).put("data", logData).put("timestamp", timestamp));
    }

    public void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        add(new Entry("sla").put("duration", duration).put("send_time", sendTime).put("url", url).put("ip", ip)
                .put("trace_code", traceCode).put("status", status).put("extra", extra));
    }

    private synchronized void add(Entry entry) {
        entries.add(entry.json);
    }

    private static final class Entry {
        final JSONObject json = new JSONObject();

        Entry(String type) {
            put("type", type);
        }

        Entry put(String key, Object value) {
            try {
                json.put(key, value);
            } catch (Exception ignored) {
            }
            return this;
        }
    }
}
