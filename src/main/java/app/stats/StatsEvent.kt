/*
 * Describes one statistics event whose name, category, priority, parameters, value and reporting
 * intervals all come from an integer kind fixed at construction. The time constructor always
 * yields kind 0, and the Int constructor yields any kind with apiTime left at 0 unless it is
 * assigned afterwards. Kind 0 is "sdk_init", kind 1 is "api_call", and every other kind falls
 * through to "db_delay_interval". Only that last case has a non-empty interval list and priority
 * 23.
 */
package app.stats

import app.reader.util.ReaderUtils
import org.json.JSONObject

class StatsEvent : EventSpec {

    val kind: Int
    var apiTime: Long = 0

    /**
     * Overload resolution matters here: StatsEvent(5L) takes this path as a time, but
     * StatsEvent(5) goes to the kind constructor.
     */
    constructor(`time`: Long) {
        kind = 0
        apiTime = `time`
    }

    constructor(kind: Int) {
        this.kind = kind
    }

    override fun getEvents(): List<Any> {
        when (kind) {
            0 -> return EventDefaults.events()
            1 -> return EventDefaults.events()
        }
        return EventDefaults.events()
    }

    override fun fillParams(params: JSONObject) {
        // Only kind 1 adds parameters, so kinds 0 and other values leave params untouched.
        when (kind) {
            0 -> {
            }
            1 -> {
                params.put("api_name", "onEventV3")
                params.put("api_time", apiTime)
            }
        }
    }

    override fun getName(): String {
        when (kind) {
            0 -> return "sdk_init"
            1 -> return "api_call"
        }
        return "db_delay_interval"
    }

    override fun getPriority(): Int {
        when (kind) {
            0 -> return 7
            1 -> return 7
        }
        return 23
    }

    override fun toJson(): JSONObject {
        when (kind) {
            0 -> return ReaderUtils.buildMetricJson(this)
            1 -> return ReaderUtils.buildMetricJson(this)
        }
        return ReaderUtils.buildMetricJson(this)
    }

    override fun getCategory(): String {
        when (kind) {
            0 -> return "sdk_usage"
            1 -> return "data_statistics"
        }
        return "sdk_usage"
    }

    override fun getIntervals(): List<Int> {
        when (kind) {
            0 -> return emptyList()
            1 -> return emptyList()
        }
        return listOf(0, 1000, 10000, 60000, 300000, 1200000, 3600000, 21600000)
    }

    /**
     * Kind 1 reports a count of 1 per call, while the other kinds report apiTime.
     */
    override fun getValue(): Any {
        when (kind) {
            0 -> return apiTime
            1 -> return 1
        }
        return apiTime
    }
}
