/*
 * Writes one debug line under the tag "LogUtil", formatted from the format string and argument
 * array.
 */
package logging;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "LogUtil";

    public static void debug(String format, Object[] args) {
        Log.d(TAG, String.format(format, args));
    }
}
