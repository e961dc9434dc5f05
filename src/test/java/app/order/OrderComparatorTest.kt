/*
 * Checks that the two shared comparators put strings and integers in ascending and descending
 * order, and that reversing either one yields the other's exact instance, which assertSame
 * compares by identity.
 */
package app.order

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class OrderComparatorTest {
    @Test
    fun sortsBothWaysAndReversesToTheSharedOpposite() {
        val words = listOf("pear", "apple", "fig")
        assertEquals(listOf("apple", "fig", "pear"), words.sortedWith(OrderComparator.ASCENDING))
        assertEquals(listOf(3, 2, 1), listOf(2, 3, 1).sortedWith(OrderComparator.DESCENDING))
        assertSame(OrderComparator.DESCENDING, OrderComparator.ASCENDING.reversed())
        assertSame(OrderComparator.ASCENDING, OrderComparator.DESCENDING.reversed())
    }
}
