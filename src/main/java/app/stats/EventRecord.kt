package app.stats

import org.json.JSONArray
import org.json.JSONObject

/**
 * One batch to send: the header with the app id and the events, packed as JSON bytes.
 */
class EventRecord {
    @JvmField
    var header: JSONObject? = null

    @JvmField
    var appId: String? = null

    @JvmField
    var events: List<CommonEvent> = emptyList()

    @JvmField
    var payload: ByteArray? = null

    private val eventArray = JSONArray()

    fun prepareHeader() {
        val h = header ?: JSONObject().also { header = it }
        h.put("aid", appId)
    }

    fun prepareEvents() {
        for (event in events) {
            eventArray.put(event.toJson())
        }
    }

    fun toPayload(): ByteArray = JSONObject()
        .put("header", header)
        .put("event_v3", eventArray)
        .toString().toByteArray(Charsets.UTF_8)
}
