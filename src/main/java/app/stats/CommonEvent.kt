package app.stats

import org.json.JSONObject

/**
 * An event with a name and its params (onEventV3).
 */
class CommonEvent(@JvmField val event: String, @JvmField val params: JSONObject?) : EventBase() {
    override fun toJson(): JSONObject = super.toJson()
        .put("event", event)
        .put("params", params ?: JSONObject())
}
