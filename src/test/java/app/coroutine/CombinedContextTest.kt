/*
 * Tests how context elements combine under plus and come apart under minusKey. Elements keep
 * insertion order, and adding a key again replaces its old element at the end. RateElement always
 * stays last. minusKey returns existing instances where it can, and equality ignores order.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class CombinedContextTest {
    object KA : CoroutineContext.Key<El>
    object KB : CoroutineContext.Key<El>

    class El(key: CoroutineContext.Key<*>, private val name: String) : AbstractContextElement(key) {
        override fun toString() = name
    }

    /**
     * The short name makes the rendered list show where the rate element ends up.
     */
    class Rate : RateElement() {
        override fun toString() = "r"
    }

    private val a = El(KA, "a")
    private val b = El(KB, "b")

    @Test
    fun plusBuildsContextInInsertionOrder() {
        val ab = a + b
        assertEquals("[a, b]", ab.toString())
        assertSame(a, ab[KA])
        assertSame(b, ab[KB])
        assertNull(ab[RateKey])
        // fold visits elements left to right, so collecting into a list gives a, then b.
        assertEquals(listOf(a, b), ab.fold(listOf<Any>()) { acc, e -> acc + e })
        assertSame(a, EmptyContext + a)
        assertSame(a, a + EmptyContext)
        // EmptyContext disappears on either side of plus and never shows up as an element.
        assertEquals("[a, b]", (EmptyContext + a + EmptyContext + b).toString())
    }

    @Test
    fun sameKeyIsReplacedAndRateElementStaysOutermost() {
        // The old a is dropped and a2 goes to the end, giving [b, a2] rather than [a2, b].
        assertEquals("[b, a2]", (a + b + El(KA, "a2")).toString())
        // Whether the rate element is added first, in the middle or inside a nested sum, it ends
        // up last.
        assertEquals("[a, b, r]", (a + Rate() + b).toString())
        assertEquals("[b, r]", (Rate() + b).toString())
        assertEquals("[a, b, r]", (a + (b + Rate())).toString())
    }

    @Test
    fun minusKeyKeepsIdentityAndCollapsesOneElement() {
        val ab = a + b
        // Removing a key that is not there returns the same instance. Removing one of two elements
        // returns the remaining element itself, not a one-element wrapper.
        assertSame(ab, ab.minusKey(RateKey))
        assertSame(b, ab.minusKey(KA))
        assertSame(a, ab.minusKey(KB))
        assertEquals("[a, r]", (a + b + Rate()).minusKey(KB).toString())
        assertSame(EmptyContext, a.minusKey(KA))
        assertSame(a, a.minusKey(KB))
        assertNull(a[KB])
    }

    @Test
    fun equalityIgnoresOrder() {
        assertEquals(a + b, b + a)
        assertEquals((a + b).hashCode(), (b + a).hashCode())
        // A second El with the same key and name is still unequal, so equality does not go by key
        // and name alone.
        assertNotEquals(a + b, a + El(KB, "b"))
        // An extra rate element makes the contexts unequal, whichever side it is on.
        assertNotEquals(a + b, a + b + Rate())
        assertNotEquals(a + b + Rate(), a + b)
    }
}
