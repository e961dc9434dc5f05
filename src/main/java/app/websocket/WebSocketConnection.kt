package app.websocket

import app.frame.WsFrame
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue

/**
 * The connection of a websocket client: its state, the frames queued for the writer thread and
 * the reading of the server's frames. readyState: 1 not yet connected, 2 open, 3 closing,
 * 4 closed. role 1 is the client, whose frames are masked.
 */
class WebSocketConnection(@JvmField val client: WebSocketClient) {
    @JvmField
    val outQueue = LinkedBlockingQueue<ByteBuffer>()

    @Volatile
    @JvmField
    var readyState = 1

    @JvmField
    val role = 1

    @Volatile
    @JvmField
    var lastPong = System.nanoTime()

    fun isOpen(): Boolean = readyState == 2

    fun sendFrames(frames: Collection<WsFrame>) {
        for (frame in frames) {
            outQueue.put(frame.encode())
        }
    }

    fun sendPing() {
        sendFrames(listOf(WsFrame(1, 4).also { it.masked = role == 1 }))
    }

    fun closeConnection() {
        if (readyState == 4) {
            return
        }
        readyState = 4
        client.writeThread?.interrupt()
        client.closeSocket()
        client.onClose()
    }

    /**
     * Reads one frame and acts on it; false once the stream or the connection ends.
     */
    fun readFrame(input: InputStream): Boolean {
        val b0 = input.read()
        val b1 = input.read()
        if (b0 < 0 || b1 < 0) return false
        var length = (b1 and 0x7F).toLong()
        if (length == 126L) {
            length = readLong(input, 2)
        } else if (length == 127L) {
            length = readLong(input, 8)
        }
        val key = if (b1 and 0x80 != 0) readBytes(input, 4) else null
        val data = readBytes(input, length.toInt())
        if (key != null) {
            for (i in data.indices) data[i] = (data[i].toInt() xor key[i % 4].toInt()).toByte()
        }
        when (b0 and 0x0F) {
            0x1 -> client.onMessage(String(data, Charsets.UTF_8))
            0x8 -> return false
            0x9 -> sendFrames(listOf(WsFrame(1, 5).also { it.payload = ByteBuffer.wrap(data); it.masked = role == 1 }))
            0xA -> lastPong = System.nanoTime()
        }
        return true
    }

    private fun readLong(input: InputStream, n: Int): Long {
        var value = 0L
        for (b in readBytes(input, n)) value = (value shl 8) or (b.toLong() and 0xFF)
        return value
    }

    private fun readBytes(input: InputStream, n: Int): ByteArray {
        val data = ByteArray(n)
        var off = 0
        while (off < n) {
            val read = input.read(data, off, n - off)
            if (read < 0) throw java.io.EOFException()
            off += read
        }
        return data
    }
}
