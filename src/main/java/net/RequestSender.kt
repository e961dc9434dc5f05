package net

import org.json.JSONObject

interface RequestSender {
    // method: 0 = GET, 1 = POST; responseType: 0 = JSON text, otherwise raw bytes
    @Throws(HttpStatusException::class)
    fun sendRequest(method: Byte, str: String?, jSONObject: JSONObject?, headers: HashMap<*, *>?, responseType: Byte, compress: Boolean): ByteArray?
}
