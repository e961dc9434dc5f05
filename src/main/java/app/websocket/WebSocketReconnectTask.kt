package app.websocket

import com.hfd.common.service.JWebSocketClientService

/**
 * Reconnects the service's client off the main thread; kind 1 reuses the client, others start a
 * new one.
 */
class WebSocketReconnectTask(private val service: JWebSocketClientService, private val kind: Int) : Thread("WebSocketReconnect") {
    override fun run() {
        val client = service.client
        if (kind == 1 && client != null) {
            client.reconnect()
        } else {
            service.connect()
        }
    }
}
