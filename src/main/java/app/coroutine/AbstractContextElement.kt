/*
 * A single element that serves as a one-element coroutine context. Folding visits only the element
 * itself, while lookup, key removal and combining are handed to shared helpers.
 */
package app.coroutine

import app.misc.AdConfigUtils
import app.stats.getElementByKey
import app.stats.minusElementKey
import kotlin.coroutines.CoroutineContext

abstract class AbstractContextElement(
    override val key: CoroutineContext.Key<*>,
) : ContextElement {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // The element itself is the only item folded, applied once to the start value.
        return operation(initial, this)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = getElementByKey(this, key)

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = minusElementKey(this, key)

    override fun plus(context: CoroutineContext): CoroutineContext = AdConfigUtils.combineContexts(this, context)
}
