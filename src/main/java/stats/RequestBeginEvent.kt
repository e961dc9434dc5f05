package stats

import java.net.HttpURLConnection
import org.json.JSONObject

/**
 * Posted as "do_request_begin" before a request sends its body; time is wall-clock ms.
 */
class RequestBeginEvent(
    @JvmField val task: Any?,
    @JvmField val connection: HttpURLConnection,
    @JvmField val id: String,
    @JvmField val url: String?,
    @JvmField val body: JSONObject?,
    @JvmField val method: Byte,
    @JvmField val time: Long
)
