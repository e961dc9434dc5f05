package app.health

import app.monitor.NptWatchdog
import app.task.TaskRunnable

/**
 * Runs the watchdog's beat every 500 ms until stopped (TaskRunnable kind 25).
 */
class NptHealthMonitor(@JvmField val watchdog: NptWatchdog) {
    @Volatile
    @JvmField
    var stopped = false

    @JvmField
    val checkTask = TaskRunnable(this, 25)

    companion object {
        @Volatile
        @JvmField
        var lastCheckTime = 0L
    }
}
