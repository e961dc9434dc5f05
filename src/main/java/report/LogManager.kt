/*
 * Writes errors to Android's error log through one shared instance that is handed out as a
 * LogHandler.
 */
package report

import android.util.Log

class LogManager : LogHandler {
    override fun logError(tag: String?, msg: String, th: Throwable?) {
        // A null tag is logged under "npth".
        Log.e(tag ?: "npth", msg, th)
    }

    companion object {
        private val instance = LogManager()

        @JvmStatic
        fun getInstance(): LogHandler = instance
    }
}
