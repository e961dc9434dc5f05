/*
 * A persistent linked context node. Each CombinedContext holds an outer element, and its left
 * field holds everything added before that element, ending in a plain element. Lookups walk from
 * the outermost element inward, and removal rebuilds only the nodes that change. Equality and
 * hashing ignore element order.
 */
package app.coroutine

import app.misc.AdConfigUtils
import java.io.Serializable
import kotlin.coroutines.CoroutineContext

class CombinedContext(
    val left: CoroutineContext,
    val element: ContextElement,
) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CombinedContext) return false

        // Counting starts at 2 because even the innermost node holds its element plus a left that
        // is not combined.
        var otherSize = 2
        var node: CombinedContext? = other
        while (true) {
            node = node!!.left as? CombinedContext
            if (node == null) break
            otherSize++
        }

        var thisSize = 2
        node = this
        while (true) {
            node = node!!.left as? CombinedContext
            if (node == null) break
            thisSize++
        }

        val sameSize = otherSize == thisSize
        if (!sameSize) return false

        // Equal size, and every element of this found by key in other, means the two are equal, so
        // [a, b] equals [b, a].
        var ptr = this
        var allContain = false
        while (true) {
            val ptrElement = ptr.element
            allContain = other.get(ptrElement.key) == ptrElement
            if (!allContain) break

            val ptrLeft = ptr.left
            ptr = ptrLeft as? CombinedContext ?: run {
                val last = ptrLeft as ContextElement
                return other.get(last.key) == last
            }
        }
        return allContain
    }

    /**
     * Nested nodes add up every element hash, so the result ignores order and matches equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        return operation(left.fold(initial, operation), element)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            // The outermost element is checked first, so a later-added element shadows an earlier
            // one with the same key.
            val self = current.element.get(key)
            if (self != null) return self
            val leftCtx = current.left
            val next = leftCtx as? CombinedContext ?: return leftCtx.get(key)
            current = next
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        val selfEl = element.get(key)
        val leftCtx = left
        return when {
            selfEl != null -> leftCtx
            else -> {
                val removedLeft = leftCtx.minusKey(key)
                when {
                    // Returning this, or the bare element, when nothing changed or only one
                    // element remains avoids allocating new nodes.
                    removedLeft === leftCtx -> this
                    removedLeft === EmptyContext -> element
                    else -> CombinedContext(removedLeft, element)
                }
            }
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext = AdConfigUtils.combineContexts(this, context)

    override fun toString(): String =
        "[" + (fold("", ContextFold.JOIN_ELEMENTS) as String) + "]"
}
