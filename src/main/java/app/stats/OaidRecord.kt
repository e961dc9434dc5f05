/*
 * Turns an OAID record into JSON for storage and back, and flattens it to a string map for
 * listeners. toJson and fromJson use the same keys, so a stored record reads back with the same
 * fields.
 */
package app.stats

import org.json.JSONObject

/**
 * The OAID as stored: the id, a request id kept across fetches, the fetch cost and a version
 * raised on each store. source is 0 from the start-up fetch, 1 from the delayed one.
 */
class OaidRecord(
    @JvmField val oaid: String,
    @JvmField val requestId: String,
    @JvmField val isTrackLimited: Boolean?,
    @JvmField val cost: Long,
    @JvmField val time: Long,
    @JvmField val version: Int,
    @JvmField val extra: JSONObject?,
    @JvmField val source: Int
) {
    fun toJson(): JSONObject = JSONObject()
        .put("id", oaid)
        .put("req_id", requestId)
        .put("is_track_limited", isTrackLimited)
        .put("take_ms", cost)
        .put("time", time)
        .put("query_times", version)
        .put("extra", extra)
        .put("source", source)

    fun toInfo(): Map<String, String> {
        val info = HashMap<String, String>()
        info["id"] = oaid
        info["req_id"] = requestId
        // Left out when unknown, so the map has no entry rather than the text null; extra and
        // source never go into the map.
        if (isTrackLimited != null) info["is_track_limited"] = isTrackLimited.toString()
        info["take_ms"] = cost.toString()
        info["time"] = time.toString()
        info["query_times"] = version.toString()
        return info
    }

    override fun toString(): String = toJson().toString()

    companion object {
        @JvmStatic
        fun fromJson(text: String?): OaidRecord? {
            // Null or empty text, a missing id, or malformed JSON all give null instead of
            // throwing; the other fields fall back to empty or zero.
            if (text.isNullOrEmpty()) return null
            return try {
                val json = JSONObject(text)
                // A null isTrackLimited was dropped by toJson, since put with null removes the
                // key, so has() brings it back as null rather than false.
                OaidRecord(
                    json.getString("id"), json.optString("req_id"),
                    if (json.has("is_track_limited")) json.optBoolean("is_track_limited") else null,
                    json.optLong("take_ms"), json.optLong("time"), json.optInt("query_times"),
                    json.optJSONObject("extra"), json.optInt("source")
                )
            } catch (e: Exception) {
                null
            }
        }
    }
}
