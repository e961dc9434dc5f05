/*
 * Lambda base for restricted suspension. It adds FunctionBase arity and lambda-style printing to
 * RestrictedContinuation's context check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

internal abstract class RestrictedSuspendLambda(
  completion: Continuation<Any?>?
): RestrictedContinuation(
    completion
  ), FunctionBase<Any?> {
  override val arity: Int
    get() = 2
  
  override fun toString(): String {
    // An unbound instance (no completion) prints as a lambda; a bound one prints as a
    // continuation.
    return if (this.completion == null) Reflection.renderLambdaToString(this) else super.toString()
  }
}
