package app.monitor

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Watches the main thread: each check posts a beat to it, and no beat for 5 s marks it blocked.
 */
class NptWatchdog(private val mainHandler: Handler = Handler(Looper.getMainLooper())) {
    @JvmField
    val lock = Object()

    @Volatile
    @JvmField
    var lastBeat = SystemClock.uptimeMillis()

    @Volatile
    @JvmField
    var blocked = false

    @JvmField
    val checkRunnable = Runnable { lastBeat = SystemClock.uptimeMillis() }

    fun check() {
        synchronized(lock) {
            blocked = SystemClock.uptimeMillis() - lastBeat > 5000L
            mainHandler.post(checkRunnable)
        }
    }
}
