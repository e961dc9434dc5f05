/*
 * Describes the data_storage_count metric in category data_statistics, at priority 7. Its value is
 * the integer code, and toJson hands the work to ReaderUtils.buildMetricJson. The Throwable
 * constructor fixes the code at 207. The two-argument constructor ignores its second number. The
 * no-argument constructor leaves the code at 0.
 */
package app.stats

import app.reader.util.ReaderUtils
import org.json.JSONObject

class StatisticItem : EventSpec {
    var code: Int = 0

    constructor(code: Int) : super() {
        this.code = code
    }

    constructor(e: Throwable) {
        this.code = 207
        e.message
    }

    constructor(code: Int, i: Int) {
        this.code = code
    }

    constructor()

    override fun getEvents(): List<Any> {
        return EventDefaults.events()
    }

    override fun fillParams(params: JSONObject) {
    }

    override fun getName(): String {
        return "data_storage_count"
    }

    override fun getPriority(): Int {
        return 7
    }

    override fun toJson(): JSONObject {
        return ReaderUtils.buildMetricJson(this)
    }

    override fun getCategory(): String {
        return "data_statistics"
    }

    override fun getIntervals(): List<Int> {
        return emptyList()
    }

    override fun getValue(): Any {
        return code
    }
}
