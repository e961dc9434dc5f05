/*
 * Presents an array of enum constants as a read-only list. Membership and position come from each
 * constant's ordinal, checked by identity against that array slot. Lookups therefore take constant
 * time, and a constant not stored at its own ordinal is reported as missing.
 */
package enumeration

import java.io.Serializable
import kotlin.collections.AbstractList

class EnumEntriesList<T : Enum<T>>(private val entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {
    override val size: Int
        get() = entries.size

    override fun contains(element: T): Boolean {
        // Checks by ordinal and by identity.
        return element.ordinal in entries.indices && entries[element.ordinal] === element
    }

    override fun get(index: Int): T {
        // Check for a valid index ourselves instead of relying on `Array.get`.
        if (index in entries.indices) {
            return entries[index]
        }

        throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (ordinal in entries.indices && entries[ordinal] === element) {
            return ordinal
        }

        return -1
    }

    /**
     * The ordinal lookup can yield only one position, so the last index always equals the first.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
