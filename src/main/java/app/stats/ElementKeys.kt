package app.stats

import app.coroutine.ContextElement
import app.coroutine.EmptyContext
import kotlin.coroutines.CoroutineContext

// A lone element answers only its own key.
@Suppress("UNCHECKED_CAST")
fun <E : CoroutineContext.Element> getElementByKey(element: ContextElement, key: CoroutineContext.Key<E>): E? =
    if (element.key == key) element as E else null

// Removing its own key leaves nothing; any other key leaves the element as it is.
fun minusElementKey(element: ContextElement, key: CoroutineContext.Key<*>): CoroutineContext =
    if (element.key == key) EmptyContext else element
