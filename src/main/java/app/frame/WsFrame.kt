package app.frame

import app.validation.InvalidFrameException
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.util.Random

/**
 * One websocket frame. type is 1 for a control frame, 2 for a data frame; opcode counts from 1:
 * continuation, text, binary, ping, pong, close.
 */
class WsFrame(@JvmField val type: Int, @JvmField val opcode: Int) {
    @JvmField
    var payload: ByteBuffer = ByteBuffer.allocate(0)

    @JvmField
    var masked = false

    @Throws(InvalidFrameException::class)
    fun validate() {
        if (opcode !in 1..CODES.size) {
            throw InvalidFrameException("unknown opcode $opcode")
        }
        if (type == 1 && payload.remaining() > 125) {
            throw InvalidFrameException("control frame payload longer than 125")
        }
    }

    /**
     * The frame as sent: final, with a 7, 16 or 64 bit length, masked with a random key when
     * masked is set.
     */
    fun encode(): ByteBuffer {
        val data = ByteArray(payload.remaining())
        payload.duplicate().get(data)
        val out = ByteArrayOutputStream(data.size + 14)
        out.write(0x80 or CODES[opcode - 1])
        val maskBit = if (masked) 0x80 else 0
        when {
            data.size <= 125 -> out.write(maskBit or data.size)
            data.size <= 0xFFFF -> {
                out.write(maskBit or 126)
                out.write(data.size ushr 8)
                out.write(data.size and 0xFF)
            }
            else -> {
                out.write(maskBit or 127)
                for (shift in 56 downTo 0 step 8) out.write((data.size.toLong() ushr shift).toInt() and 0xFF)
            }
        }
        if (masked) {
            val key = ByteArray(4).also { Random().nextBytes(it) }
            out.write(key)
            for (i in data.indices) data[i] = (data[i].toInt() xor key[i % 4].toInt()).toByte()
        }
        out.write(data)
        return ByteBuffer.wrap(out.toByteArray())
    }

    companion object {
        // RFC 6455 codes in the order of opcode
        @JvmField
        val CODES = intArrayOf(0x0, 0x1, 0x2, 0x9, 0xA, 0x8)
    }
}
