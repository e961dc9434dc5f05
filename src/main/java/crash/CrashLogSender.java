package crash;

import org.json.JSONObject;

/**
 * Sends one crash report; true when it was taken.
 */
public interface CrashLogSender {
    boolean send(JSONObject report);
}
