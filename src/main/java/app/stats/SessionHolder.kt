package app.stats

import android.os.Handler
import android.os.Looper
import app.process.ProcessHelper

/**
 * The sending side of an analytics instance. A batch that failed comes back as message 8 and
 * waits for the next flush.
 */
class SessionHolder(
    @JvmField val appInfo: AppInfo,
    @JvmField val config: ConfigHolder,
    @JvmField val sender: EventSender,
    looper: Looper
) {
    @JvmField
    var lastFailTime = 0L

    @JvmField
    val process = ProcessHelper(appInfo.application)

    @JvmField
    val handler = Handler(looper) { msg ->
        if (msg.what == 8) {
            synchronized(appInfo.pendingEvents) {
                @Suppress("UNCHECKED_CAST")
                appInfo.pendingEvents.addAll(0, msg.obj as List<EventBase>)
            }
        }
        true
    }

    init {
        appInfo.session = this
    }
}
