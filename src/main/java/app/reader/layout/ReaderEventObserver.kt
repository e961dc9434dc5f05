/*
 * Listens for the reader's broadcast actions and, for each one received, runs TaskRunnable kind 17
 * with a ReaderTask kind 0 synchronously inside onReceive. registerActions puts all the given
 * actions into one filter, and unregister acts only while a registration is in place.
 */
package app.reader.layout

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import app.reader.task.ReaderTask
import app.task.TaskRunnable

/**
 * Receives the reader settings broadcasts (theme, text size, page mode, auto paging...) and lays
 * the pages out again.
 */
class ReaderEventObserver(@JvmField val layout: ReaderLayoutBase, private val context: Context) : BroadcastReceiver() {
    private var registered = false

    fun registerActions(vararg actions: String) {
        val filter = IntentFilter()
        for (action in actions) filter.addAction(action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 a receiver must declare whether it is exported; not exported limits it
            // to broadcasts from this app.
            context.registerReceiver(this, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(this, filter)
        }
        registered = true
    }

    fun unregister() {
        if (registered) {
            registered = false
            context.unregisterReceiver(this)
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        TaskRunnable(ReaderTask(this, 0), 17).run()
    }
}
