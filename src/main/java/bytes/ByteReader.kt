package bytes

/**
 * Reads big-endian values from a byte source; -1 once the bytes run out.
 */
interface ByteReader {
    fun readByte(): Int

    fun readShort(): Int

    fun skip(n: Long): Long
}
