/*
 * Continuation base for restricted-suspension coroutines, whose context is always EmptyContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

internal abstract class RestrictedContinuation(
  completion: Continuation<Any?>?
): BaseContinuationImpl(completion) {
  override val context: CoroutineContext
    get() = EmptyContext
  
  init {
    // The check compares by identity, so a completion in any other context is rejected when the
    // continuation is built.
    if (this.completion != null && this.completion!!.context !== EmptyContext) {
      throw IllegalArgumentException("Coroutines with restricted suspension must have EmptyCoroutineContext")
    }
  }
}
