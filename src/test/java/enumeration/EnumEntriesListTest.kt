/*
 * Checks that createEntries returns a list view over an enum array. It must keep declaration order
 * and answer lookups, and it must report an out-of-range index with a message giving both the
 * index and the size.
 */
package enumeration

import app.reader.util.ReaderUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.TimeUnit

class EnumEntriesListTest {
    @Test
    fun entriesListTheEnumInDeclarationOrder() {
        val entries = ReaderUtils.createEntries(TimeUnit.values())
        assertEquals(TimeUnit.values().toList(), entries)
        assertEquals(TimeUnit.SECONDS, entries[3])
        assertEquals(3, entries.indexOf(TimeUnit.SECONDS))
        assertEquals(3, entries.lastIndexOf(TimeUnit.SECONDS))
        assertTrue(TimeUnit.DAYS in entries)
        // A list built from just two constants holds only those two, so DAYS in the full list does
        // not carry over to this one.
        val two = ReaderUtils.createEntries(arrayOf(TimeUnit.NANOSECONDS, TimeUnit.DAYS))
        assertFalse(TimeUnit.DAYS in two)
        assertEquals(-1, two.indexOf(TimeUnit.DAYS))
        val e = assertThrows(IndexOutOfBoundsException::class.java) { two[2] }
        // The message must read exactly "index: 2, size: 2".
        assertEquals("index: 2, size: 2", e.message)
    }
}
