/*
 * Anything that can render itself as a JSONObject through toJson.
 */
package event

import org.json.JSONObject

interface EventSink {
    fun toJson(): JSONObject
}
