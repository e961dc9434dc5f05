/*
 * Connects to the URI over a plain or TLS socket, does the HTTP upgrade handshake, then loops
 * reading frames until the connection ends. Each connect starts a thread that runs runConnection
 * with the connection object current at that moment. reconnect closes that object and swaps in a
 * fresh one, so the old loop ends while the new thread keeps its own state. The socket, output
 * stream and writer thread are shared fields that each run overwrites.
 */
package app.websocket

import android.util.Log
import app.core.DispatchTask
import app.task.TaskRunnable
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URI
import java.security.MessageDigest
import java.util.Base64
import java.util.Random
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory

/**
 * A websocket client: connects and reads on its own thread, writes on the writer thread
 * (TaskRunnable kind 15), and with interval set (ns) checks for a lost connection (DispatchTask
 * kind 4).
 */
open class WebSocketClient(@JvmField val uri: URI) {
    /**
     * Volatile because reconnect replaces it from another thread; each runConnection keeps the
     * instance it was started with.
     */
    @Volatile
    @JvmField
    var engine = WebSocketConnection(this)

    @Volatile
    @JvmField
    var socket: Socket? = null

    lateinit var outStream: OutputStream

    @Volatile
    @JvmField
    var writeThread: Thread? = null

    /**
     * Period of the lost-connection check in nanoseconds; 0 or less schedules no check.
     */
    @JvmField
    var interval = 0L

    private var lostCheck: ScheduledExecutorService? = null

    fun connect() {
        Thread({ runConnection(engine) }, "WebSocketConnectReadThread").start()
    }

    fun reconnect() {
        engine.closeConnection()
        engine = WebSocketConnection(this)
        connect()
    }

    fun close() {
        engine.closeConnection()
    }

    fun closeSocket() {
        lostCheck?.shutdownNow()
        try {
            socket?.close()
        } catch (e: IOException) {
            onError(e)
        }
    }

    open fun onOpen() {}

    open fun onMessage(text: String) {}

    open fun onClose() {}

    open fun onError(e: Exception) {
        Log.e("websocket", "error", e)
    }

    private fun runConnection(conn: WebSocketConnection) {
        try {
            val secure = uri.scheme == "wss"
            val port = if (uri.port > 0) uri.port else if (secure) 443 else 80
            val s = if (secure) SSLSocketFactory.getDefault().createSocket() else Socket()
            s.connect(InetSocketAddress(uri.host, port), 10000)
            socket = s
            outStream = s.getOutputStream()
            val input = BufferedInputStream(s.getInputStream())
            handshake(input)
            // State 2 is set only after the handshake succeeds, and lastPong is reset so the first
            // timeout check measures from now, not from when the connection object was made.
            conn.readyState = 2
            conn.lastPong = System.nanoTime()
            writeThread = Thread(TaskRunnable(this, 15)).also { it.start() }
            if (interval > 0) {
                lostCheck = Executors.newSingleThreadScheduledExecutor().also {
                    it.scheduleAtFixedRate(DispatchTask(this), interval, interval, TimeUnit.NANOSECONDS)
                }
            }
            onOpen()
            while (conn.isOpen() && conn.readFrame(input)) {
                // each frame is handled by readFrame
            }
        } catch (e: Exception) {
            onError(e)
        } finally {
            conn.closeConnection()
        }
    }

    private fun handshake(input: InputStream) {
        val key = Base64.getEncoder().encodeToString(ByteArray(16).also { Random().nextBytes(it) })
        val path = (uri.rawPath?.ifEmpty { null } ?: "/") + (uri.rawQuery?.let { "?$it" } ?: "")
        val host = uri.host + if (uri.port > 0) ":" + uri.port else ""
        outStream.write(("GET $path HTTP/1.1\r\nHost: $host\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                "Sec-WebSocket-Key: $key\r\nSec-WebSocket-Version: 13\r\n\r\n").toByteArray())
        outStream.flush()
        val status = readLine(input)
        if (!status.contains(" 101")) {
            throw IOException("handshake refused: $status")
        }
        // The expected accept value is base64 of SHA-1 over the sent key plus the fixed GUID that
        // the WebSocket protocol defines.
        val accept = Base64.getEncoder().encodeToString(
            MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
        var accepted = false
        while (true) {
            val line = readLine(input)
            if (line.isEmpty()) break
            // The header name is compared ignoring case. The handshake fails unless some header
            // line carries exactly the expected value.
            if (line.startsWith("sec-websocket-accept:", true) && line.substringAfter(':').trim() == accept) {
                accepted = true
            }
        }
        if (!accepted) {
            throw IOException("handshake not accepted")
        }
    }

    private fun readLine(input: InputStream): String {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) throw IOException("connection closed in handshake")
            // Lines end at LF and a trailing CR is dropped, so the empty line that ends the
            // headers comes back as an empty string.
            if (c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    companion object {
        /**
         * A connection with no pong since the deadline is closed; an open one gets a ping.
         */
        @JvmStatic
        fun checkTimeout(tracker: WebSocketClient, request: WebSocketConnection, deadline: Long) {
            // deadline is a System.nanoTime value. If the last pong is older than it, the link
            // counts as lost; otherwise an open connection gets a ping to draw the next pong.
            if (request.lastPong < deadline) {
                Log.w("websocket", "connection lost on " + tracker.uri)
                request.closeConnection()
            } else if (request.isOpen()) {
                request.sendPing()
            }
        }
    }
}
