package app.coroutine

import kotlin.coroutines.CoroutineContext

/**
 * An element of the app's contexts; on its own it is a context holding just itself under its key.
 */
interface ContextElement : CoroutineContext.Element
