/*
 * Posts a record's prepared bytes as JSON and counts only status 200 as sent.
 */
package app.stats

import net.HttpClient

/**
 * Posts event batches to the collection url.
 */
class EventSender(@JvmField val url: String, @JvmField val client: HttpClient) {
    fun send(record: EventRecord): Boolean {
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json; charset=utf-8"
        // The payload is posted as it is, so it must already be set before this call.
        return client.post(url, headers, record.payload).code == 200
    }
}
