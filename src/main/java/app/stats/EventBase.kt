/*
 * A base event stamped with its creation time in milliseconds, written out as local_time_ms.
 */
package app.stats

import org.json.JSONObject

open class EventBase {
    @JvmField
    var ts = System.currentTimeMillis()

    open fun toJson(): JSONObject = JSONObject().put("local_time_ms", ts)
}
