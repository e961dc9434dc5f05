package app.coroutine

/**
 * The element stored under [RateKey]. Merging re-adds it last, so it stays outermost.
 */
open class RateElement : AbstractContextElement(RateKey)
