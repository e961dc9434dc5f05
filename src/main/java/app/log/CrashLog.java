package app.log;

import android.util.Log;

/**
 * Log of the crash handler code.
 */
public final class CrashLog {
    public static void log(String msg) {
        Log.i("npth", msg);
    }
}
