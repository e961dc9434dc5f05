/*
 * A comparator over Comparable values whose reversed() hands back the other shared instance
 * instead of wrapping itself.
 */
package app.order

// order 为 0 时按自然顺序比较，其他值按逆序比较
class OrderComparator(val order: Int) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int {
        // Swapping the arguments reverses the order: compare(1, 2) becomes 2.compareTo(1), which
        // is positive, so 2 sorts first.
        return when (order) {
            0 -> (a as Comparable<Any>).compareTo(b as Comparable<Any>)
            else -> (b as Comparable<Any>).compareTo(a as Comparable<Any>)
        }
    }

    override fun reversed(): Comparator<Any> {
        return when (order) {
            0 -> DESCENDING
            else -> ASCENDING
        }
    }

    companion object {
        val ASCENDING = OrderComparator(0)
        val DESCENDING = OrderComparator(1)
    }
}
