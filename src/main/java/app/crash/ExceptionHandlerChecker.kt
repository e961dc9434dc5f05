package app.crash

import app.log.CrashLog
import app.task.TaskRunnable

/**
 * Keeps this handler as the default uncaught-exception handler; another one installed later is
 * chained behind it on the next check.
 */
class ExceptionHandlerChecker : Thread.UncaughtExceptionHandler {
    @JvmField
    var recheckCount = 0

    @JvmField
    val recheckTask: Runnable = TaskRunnable(this, 4)

    @JvmField
    var previous: Thread.UncaughtExceptionHandler? = null

    fun checkHandler() {
        val current = Thread.getDefaultUncaughtExceptionHandler()
        if (current !== this) {
            previous = current
            Thread.setDefaultUncaughtExceptionHandler(this)
        }
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        CrashLog.log("Uncaught exception in " + t.name + ": " + e)
        previous?.uncaughtException(t, e)
    }
}
