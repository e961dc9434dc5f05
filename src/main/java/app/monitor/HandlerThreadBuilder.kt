package app.monitor

import android.os.Handler
import android.os.HandlerThread

/**
 * Starts a named handler thread (TaskRunnable kind 26) and keeps it with its handler.
 */
class HandlerThreadBuilder(@JvmField val name: String) {
    @JvmField
    var startTime = 0L

    @JvmField
    var thread: HandlerThread? = null

    @JvmField
    var handler: Handler? = null
}
