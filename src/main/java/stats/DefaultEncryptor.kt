package stats

/**
 * Encrypts the first length bytes of data.
 */
interface DefaultEncryptor {
    fun encrypt(data: ByteArray, length: Int): ByteArray
}
