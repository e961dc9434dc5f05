package app.log;

import android.util.Log;

/**
 * Log of the crash handler code.
 */
public final class DelayUtil {
    public static void log(String msg) {
        Log.i("npth", msg);
    }
}
