package app.stats;

import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helpers of the monitor code, and a task that hands its worker to a background thread.
 */
public final class ContextFunctionsKt {
    // Ids whose log files are uploaded.
    public static final Set<String> uploadedAlogs = Collections.synchronizedSet(new HashSet<String>());

    public final Worker worker;

    public ContextFunctionsKt(Worker worker) {
        this.worker = worker;
    }

    /**
     * A copy of the header, so filling in a batch leaves the shared header as it was.
     */
    public static JSONObject toJson(JSONObject header) {
        JSONObject copy = new JSONObject();
        if (header != null) {
            try {
                for (Iterator<String> keys = header.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    copy.put(key, header.opt(key));
                }
            } catch (JSONException ignored) {
            }
        }
        return copy;
    }

    public static void configureConnection(HttpURLConnection connection) {
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setUseCaches(false);
    }

    public static void onAlogUploaded(String id) {
        if (id != null) {
            uploadedAlogs.add(id);
        }
    }

    public interface Worker {
        void process();
    }
}
