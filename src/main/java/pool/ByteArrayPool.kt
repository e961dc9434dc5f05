package pool

/**
 * Keeps released byte arrays, up to maxBytes in all, for reuse.
 */
class ByteArrayPool(private val maxBytes: Int = 4 * 1024 * 1024) {
    private val free = ArrayList<ByteArray>()
    private var size = 0

    // An array of at least the length; a kept one when there is one.
    @Synchronized
    fun get(length: Int, type: Class<*>): Any {
        val i = free.indexOfFirst { it.size >= length }
        if (i < 0) return ByteArray(length)
        val array = free.removeAt(i)
        size -= array.size
        return array
    }

    @Synchronized
    fun put(array: Any) {
        val bytes = array as ByteArray
        if (size + bytes.size <= maxBytes) {
            free.add(bytes)
            size += bytes.size
        }
    }
}
