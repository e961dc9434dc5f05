/*
 * Merges queued JSON objects into a crash report's "custom" object when that report is flushed.
 * flush picks the target object, which is the report itself or, for LAUNCH reports, the first
 * element of its "data" array. It then copies every key of each queued object into that target and
 * finally drops the queue.
 */
package app.core;

import com.apm.insight.CrashType;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CrashLogQueue {
    public static ConcurrentLinkedQueue pendingQueue = new ConcurrentLinkedQueue<>();

    public static void flush(CrashType type, JSONObject object) {
        ConcurrentLinkedQueue queue = pendingQueue;
        if (queue != null && !queue.isEmpty()) {
            JSONObject data = object;
            if (type == CrashType.LAUNCH) {
                data = ((JSONArray) object.opt("data")).optJSONObject(0);
            }
            object.optJSONObject("header");

            // Drains the queue once; each entry's fields go into the crash's "custom" object.
            while (!pendingQueue.isEmpty()) {
                Object entry = pendingQueue.poll();
                if (entry != null) {
                    JSONObject fields = (JSONObject) entry;
                    try {
                        JSONObject custom = data.optJSONObject("custom");
                        if (custom == null) {
                            custom = new JSONObject();
                            data.put("custom", custom);
                        }
                        for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                            String key = keys.next();
                            // A key already in "custom", or repeated in a later entry, is
                            // overwritten, so the last value written wins.
                            custom.put(key, fields.opt(key));
                        }
                    } catch (JSONException ignored) {
                    }
                }
            }

            // With the field set to null, every later flush stops at the null check and does
            // nothing.
            pendingQueue = null;
        }
    }
}
