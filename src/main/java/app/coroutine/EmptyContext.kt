/*
 * A singleton context with no elements that acts as the identity. Adding it returns the other
 * context, removing any key returns itself, and folding returns the start value unchanged.
 */
package app.coroutine

import java.io.Serializable
import kotlin.coroutines.CoroutineContext

object EmptyContext : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R = initial

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? = null

    override fun hashCode(): Int = 0

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext = this

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun toString(): String = "EmptyCoroutineContext"
}
