/*
 * Posts messages to be handled after a delay in milliseconds on the given looper's thread.
 */
package app.timer

import android.os.Handler
import android.os.Looper
import android.os.Message

class TimerHandler(looper: Looper) {
    @JvmField
    val handler = Handler(looper)

    fun sendDelayed(msg: Message, delay: Long) {
        handler.sendMessageDelayed(msg, delay)
    }
}
