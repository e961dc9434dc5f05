package stats

import java.net.HttpURLConnection

/**
 * Posted as "do_request_end" once per request: its status (-1 when it failed without one), the
 * answer or the failure message, and the wall-clock ms.
 */
class RequestEndEvent(
    @JvmField val task: Any?,
    @JvmField val id: String,
    @JvmField val code: Int,
    @JvmField val body: ByteArray?,
    @JvmField val message: String?,
    @JvmField val time: Long,
    @JvmField val connection: HttpURLConnection?
)
