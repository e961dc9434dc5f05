package app.misc

import android.os.SystemClock
import java.net.URL

/**
 * Keeps the outcome of each request: its url, status, message and time taken.
 */
class RequestMonitor {
    class Record(@JvmField val url: String, @JvmField val code: Int, @JvmField val message: String?, @JvmField val duration: Long)

    @JvmField
    val records = ArrayList<Record>()

    companion object {
        /**
         * start is the elapsedRealtime at which the request began; a null monitor keeps nothing.
         */
        @JvmStatic
        fun reportResponse(monitor: Any?, url: URL, start: Long, code: Int, message: String?) {
            val m = monitor as RequestMonitor? ?: return
            synchronized(m.records) {
                m.records.add(Record(url.toString(), code, message, SystemClock.elapsedRealtime() - start))
            }
        }
    }
}
