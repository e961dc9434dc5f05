/*
 * A fold step shared by the context code. One instance joins element texts into a comma-separated
 * list, and the other merges one element into an accumulated context.
 */
package app.coroutine

import kotlin.coroutines.CoroutineContext

// kind 为 0 时拼接元素文本；其他值时合并上下文，并让 [RateKey] 对应的元素保持在最外层
class ContextFold(val kind: Int) : (Any, Any) -> Any {
    override fun invoke(acc: Any, element: Any): Any {
        return when (kind) {
            // The casts assume a String accumulator here and a CoroutineContext accumulator
            // otherwise.
            0 ->
                when (val acc = acc as String) {
                    "" -> (element as ContextElement).toString()
                    else -> {
                        "$acc, ${(element as ContextElement)}"
                    }
                }
            else -> {
                val accContext = acc as CoroutineContext
                val elem = element as ContextElement
                var combined: CoroutineContext = elem
                // Removing the element's key first makes a repeated key replace the old element
                // instead of adding a duplicate.
                val left = accContext.minusKey(elem.key)
                if (left !== EmptyContext) {
                    val interceptor = left.get(RateKey) as RateElement?
                    combined = if (interceptor == null) {
                        CombinedContext(left, elem)
                    } else {
                        // Example: accumulator [a, r] with r under RateKey and new element b gives
                        // left [a, r], next a, and result [a, b, r].
                        val next = left.minusKey(RateKey)
                        when (next) {
                            EmptyContext -> CombinedContext(elem, interceptor)
                            else -> CombinedContext(CombinedContext(next, elem), interceptor)
                        }
                    }
                }
                combined
            }
        }
    }

    companion object {
        val JOIN_ELEMENTS = ContextFold(0)
        val MERGE_CONTEXTS = ContextFold(1)
    }
}
