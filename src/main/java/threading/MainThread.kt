package threading

import android.os.Handler
import android.os.Looper
import android.util.Log

/**
 * Runs tasks on the main thread; a wrapped task that throws is logged instead of ending the app.
 */
class MainThread private constructor() {
    val handler = Handler(Looper.getMainLooper())

    fun wrap(task: Runnable): Runnable = Runnable {
        try {
            task.run()
        } catch (e: Exception) {
            Log.e("MainThread", "task failed", e)
        }
    }

    companion object {
        private val executor by lazy { MainThread() }

        fun executor(): MainThread = executor
    }
}
