package diagnostics;

import android.util.Log;

/**
 * Diagnostics log of the crash and monitor code.
 */
public final class DiagnosticsLog {
    private static final String TAG = "npth";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void reportError(Throwable e) {
        Log.e(TAG, "NPTH Catch Error", e);
    }
}
