/*
 * Logs debug and error lines under one tag, building each message with String.format from the
 * format and arguments.
 */
package debuglog

import android.util.Log

object DebugLog {
    private const val TAG = "DebugLog"

    fun debug(format: String, vararg args: Any?) {
        Log.d(TAG, String.format(format, *args))
    }

    fun error(format: String, vararg args: Any?) {
        Log.e(TAG, String.format(format, *args))
    }
}
