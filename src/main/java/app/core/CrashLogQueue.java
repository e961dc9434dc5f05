package app.core;

import com.apm.insight.CrashType;

import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class CrashLogQueue {
    public static ConcurrentLinkedQueue pendingQueue = new ConcurrentLinkedQueue<>();

    public static void flush(CrashType type, JSONObject object) {
        ConcurrentLinkedQueue queue = pendingQueue;
        if (queue != null && !queue.isEmpty()) {
            if (type == CrashType.LAUNCH) {
                ((JSONArray) object.opt("data")).optJSONObject(0);
            }
            object.optJSONObject("header");

            // Drains the queue once; a non-null entry is rejected.
            while (!pendingQueue.isEmpty()) {
                if (pendingQueue.poll() != null) {
                    throw new ClassCastException();
                }
            }

            // Nulling the field makes every later call return at the null check, so once a drain
            // completes it never runs again in this process.
            pendingQueue = null;
        }
    }
}
