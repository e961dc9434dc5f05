package app.stats

import org.json.JSONArray
import org.json.JSONObject

/**
 * A metric: category, name and value, plus the params, events and intervals it reports with.
 */
abstract class EventSpec {
    abstract fun getEvents(): List<Any>
    abstract fun fillParams(params: JSONObject)
    abstract fun getName(): String
    abstract fun getPriority(): Int
    abstract fun toJson(): JSONObject
    abstract fun getCategory(): String
    abstract fun getIntervals(): List<Int>
    abstract fun getValue(): Any

    /**
     * Adds the params, the events and the non-empty interval bounds to a metric JSON.
     */
    fun appendTo(json: JSONObject) {
        val params = JSONObject()
        fillParams(params)
        json.put("params", params)
        json.put("metrics_events", JSONArray(getEvents()))
        json.put("metrics_priority", getPriority())
        val intervals = getIntervals()
        if (intervals.isNotEmpty()) {
            json.put("metrics_interval", JSONArray(intervals))
        }
    }
}
