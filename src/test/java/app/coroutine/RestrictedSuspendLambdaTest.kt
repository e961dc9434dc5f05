/*
 * Tests RestrictedSuspendLambda through a two-argument subclass. Its context comes from the
 * completion. Resuming runs invokeSuspend and passes the result on to the completion. Only a
 * completion that uses this package's EmptyContext is accepted.
 */
package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class RestrictedSuspendLambdaTest {
    private class Lambda(completion: Continuation<Any?>?) : RestrictedSuspendLambda(completion),
        (Any?, Continuation<Any?>) -> Any? {
        /**
         * invoke never suspends; it runs the body at once with the argument wrapped as a
         * successful result.
         */
        override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? = invokeSuspend(Result.success(p1))
        override fun invokeSuspend(result: Result<Any?>): Any? = "done " + result.getOrThrow()
    }

    @Test
    fun runsAndResumesAnEmptyContextCompletion() {
        val out = ArrayList<Any?>()
        val lambda = Lambda(Continuation(EmptyContext) { out.add(it.getOrThrow()) })
        assertSame(EmptyContext, lambda.context)
        assertEquals(2, lambda.arity)
        // resumeWith feeds "x" into invokeSuspend and passes "done x" to the completion.
        lambda.resumeWith(Result.success("x"))
        assertEquals(listOf("done x"), out)
        assertTrue(lambda.toString().startsWith("Continuation at "))
    }

    @Test
    fun otherContextsAreRejectedAndNoCompletionRendersAsLambda() {
        val e = assertThrows(IllegalArgumentException::class.java) {
            // The standard library's EmptyCoroutineContext is a different object from
            // EmptyContext, so the constructor refuses it.
            Lambda(Continuation(EmptyCoroutineContext) {})
        }
        assertEquals("Coroutines with restricted suspension must have EmptyCoroutineContext", e.message)
        // Without a completion, the lambda renders as a Function2 signature instead of a
        // continuation.
        assertTrue(Lambda(null).toString().startsWith("Function2<"))
    }
}
