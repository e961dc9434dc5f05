package dispatch

import android.os.Handler

/**
 * Work to run on its own handler's thread.
 */
class HandlerTask : Runnable {
    lateinit var handler: Handler

    @JvmField
    var task: Runnable? = null

    override fun run() {
        task?.run()
    }
}
