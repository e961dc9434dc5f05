package app.stats

import android.content.Context
import app.applog.LogManager
import app.core.DispatchTask
import callback.EventV3Callback
import org.json.JSONObject

/**
 * One analytics instance: its app id, config, logger and the events waiting to be sent.
 */
class AppInfo(@JvmField val application: Context, @JvmField val appId: String) {
    @JvmField
    var initConfig: InitConfig? = null

    @JvmField
    var encryptEnabled = false

    @JvmField
    val logger: LogManager = LogManager.get()

    @JvmField
    var monitor: Any? = null

    // Told of each batch the server took; DispatchTask kind 1 calls it after every successful send.
    @JvmField
    var eventCallback: EventV3Callback = EventV3Callback { logger.debug(0, null, "{} events sent", it.size) }

    lateinit var session: SessionHolder

    // Names of the public APIs switched off for this instance.
    @JvmField
    val disabledApis = HashSet<String>()

    @JvmField
    val pendingEvents = ArrayList<EventBase>()

    fun getInitConfig(): InitConfig? = initConfig

    fun isDisabled(api: String): Boolean = disabledApis.contains(api)

    fun onEventV3(event: String, params: JSONObject?) {
        if (session.config.blockedEvents.contains(event)) {
            return
        }
        synchronized(pendingEvents) {
            pendingEvents.add(CommonEvent(event, params))
        }
    }

    /**
     * Hands every waiting event to the session's handler as one batch.
     */
    fun flush() {
        val batch: List<EventBase>
        synchronized(pendingEvents) {
            batch = ArrayList(pendingEvents)
            pendingEvents.clear()
        }
        session.handler.post(DispatchTask(1, batch, session))
    }
}
