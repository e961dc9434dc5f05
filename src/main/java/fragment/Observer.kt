package fragment

/**
 * Reads big-endian values from a byte source; -1 once the bytes run out.
 */
interface Observer {
    fun readByte(): Int

    fun readShort(): Int

    fun skip(n: Long): Long
}
