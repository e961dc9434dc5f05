/*
 * Tests a random source that turns a java.util.Random into bounded int and long draws. A second
 * Random with the same seed as the source's own replays the identical sequence, so each test
 * predicts, draw for draw, which bits of which raw values the source keeps for a given range
 * width. JUnit builds a fresh test instance per test, so both generators start over in each one.
 */
package app.random

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.util.Random
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RandomSourceTest {
    private val ref = Random(42)
    /**
     * Draws must be taken from ref and seeded in the same order; one extra or missing draw on
     * either side shifts every later expectation.
     */
    private val seeded = object : AbstractRandomSource() {
        val random = Random(42)
        override fun javaRandom() = random
    }

    @Test
    fun defaultSourceDrawsInsideRanges() {
        val d = RandomSource.DEFAULT
        repeat(200) {
            // Asking for zero bits gives 0, and three bits stay within 0..7.
            assertEquals(0, d.nextBits(0))
            assertTrue(d.nextBits(3) in 0..7)
            assertTrue(d.nextInt(-8, 8) in -8 until 8)
            assertTrue(d.nextInt(3, 10) in 3 until 10)
            assertTrue(d.nextLong(-5, 1L shl 40) in -5 until (1L shl 40))
        }
        // Writes the serializable source out and reads it back, then checks that the copy still
        // draws inside its ranges.
        val copy = ObjectInputStream(ByteArrayInputStream(ByteArrayOutputStream().also {
            ObjectOutputStream(it).writeObject(RandomSource.SERIALIZABLE)
        }.toByteArray())).readObject() as RandomSource
        // A range one value wide can only give its lower bound: [7, 8) yields 7 and [-1, 0) yields
        // -1.
        assertEquals(7, copy.nextInt(7, 8))
        assertEquals(-1L, copy.nextLong(-1, 0))
        assertTrue(copy.nextInt(10) in 0 until 10)
    }

    @Test
    fun intRangesTakeTheRightBits() {
        // A width of 8 is a power of two, so the top three bits of one raw int are used: ushr 29
        // leaves values 0..7.
        assertEquals(ref.nextInt() ushr 29, seeded.nextInt(0, 8))
        // Width 7 is not a power of two. The 31 non-negative bits of one int are taken modulo 7
        // and then shifted by the lower bound 3.
        assertEquals((ref.nextInt() ushr 1) % 7 + 3, seeded.nextInt(3, 10))
        // Width 2^31 takes the 31 non-negative bits unchanged and subtracts 2^30 to land in
        // [-2^30, 2^30).
        assertEquals((ref.nextInt() ushr 1) - (1 shl 30), seeded.nextInt(-(1 shl 30), 1 shl 30))
        // The range [MIN_VALUE, MAX_VALUE) excludes MAX_VALUE, so a raw int equal to it is
        // rejected and redrawn; the reference loop skips it the same way.
        var v = ref.nextInt()
        while (v == Int.MAX_VALUE) v = ref.nextInt()
        assertEquals(v, seeded.nextInt(Int.MIN_VALUE, Int.MAX_VALUE))
    }

    @Test
    fun longRangesTakeTheRightBits() {
        // Width 16 takes the top four bits of one int (ushr 28), giving 0..15, and adds the lower
        // bound 5.
        assertEquals((ref.nextInt() ushr 28).toLong() + 5, seeded.nextLong(5, 21))
        // Width 2^32 is exactly one int read as unsigned.
        assertEquals(ref.nextInt().toLong() and 0xFFFFFFFFL, seeded.nextLong(0, 1L shl 32))
        // Width 2^40 needs two ints: the top 8 bits of the first become bits 32..39, and the
        // second supplies the low 32 bits as unsigned.
        val high = (ref.nextInt() ushr 24).toLong() shl 32
        assertEquals(high + (ref.nextInt().toLong() and 0xFFFFFFFFL), seeded.nextLong(0, 1L shl 40))
        // Width 1000 in a long range uses one raw long: its 63 non-negative bits modulo 1000,
        // minus 10.
        assertEquals((ref.nextLong() ushr 1) % 1000 - 10, seeded.nextLong(-10, 990))
        assertEquals(ref.nextLong(), seeded.nextLong(Long.MIN_VALUE, Long.MAX_VALUE))
    }

    @Test
    fun emptyRangesAreRejected() {
        // An empty range, with equal bounds or an upper bound below the lower, throws and names
        // both bounds in half-open notation.
        val e = assertThrows(IllegalArgumentException::class.java) { RandomSource.DEFAULT.nextInt(5, 5) }
        assertEquals("Random range is empty: [5, 5).", e.message)
        val l = assertThrows(IllegalArgumentException::class.java) { RandomSource.SERIALIZABLE.nextLong(5, 4) }
        assertEquals("Random range is empty: [5, 4).", l.message)
    }
}
