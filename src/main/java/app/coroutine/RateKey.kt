package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * Key of the [RateElement]; ContextFold keeps the element under it outermost.
 */
object RateKey : CoroutineContext.Key<RateElement>
