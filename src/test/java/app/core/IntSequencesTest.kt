/*
 * Tests two helpers in app.core. IntSequences hands out prefixes of its shared sequence as
 * separate arrays and maps 5 to 4 when converting to zero-based. NoCloseDataOutputStream leaves
 * the wrapped stream open when closed, until closeUnderlying is called.
 */
package app.core

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class IntSequencesTest {
    @Test
    fun prefixesAreCopiesAndValuesTurnZeroBased() {
        val prefix = IntSequences.copyPrefix(3)
        assertArrayEquals(intArrayOf(1, 2, 3), prefix)
        // Writing into the returned array must not reach IntSequences.sequence, because copyPrefix
        // returns a copy.
        prefix[0] = 9
        assertEquals(1, IntSequences.sequence[0])
        assertEquals(12, IntSequences.copyPrefix(12).size)
        // Twelve is the longest prefix; asking for 13 throws instead of padding.
        assertThrows(IndexOutOfBoundsException::class.java) { IntSequences.copyPrefix(13) }
        assertEquals(4, IntSequences.toZeroBased(5))
        assertThrows(NullPointerException::class.java) { IntSequences.toZeroBased(0) }
    }

    @Test
    fun closeLeavesTheUnderlyingStreamOpen() {
        var closed = false
        val sink = object : ByteArrayOutputStream() {
            override fun close() {
                closed = true
            }
        }
        // use{} closes only the wrapper. writeInt is big-endian, so 0x01020304 becomes the bytes
        // 1, 2, 3, 4.
        NoCloseDataOutputStream(sink).use { it.writeInt(0x01020304) }
        assertFalse(closed)
        assertArrayEquals(byteArrayOf(1, 2, 3, 4), sink.toByteArray())
        NoCloseDataOutputStream(sink).closeUnderlying()
        assertTrue(closed)
    }
}
