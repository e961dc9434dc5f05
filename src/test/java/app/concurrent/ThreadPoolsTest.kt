/*
 * Checks that the shared executor runs 2 × cores + 1 blocking tasks at the same time and rejects
 * one more.
 */
package app.concurrent

import java.util.concurrent.CountDownLatch
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ThreadPoolsTest {
    @Test
    fun runsUpToTwicePlusOneTasksAtOnceAndRejectsMore() {
        // For example, 4 cores give 9.
        val max = 2 * Runtime.getRuntime().availableProcessors() + 1
        val started = CountDownLatch(max)
        val gate = CountDownLatch(1)
        try {
            // Each task marks itself started and then blocks on gate, so all of them hold a thread
            // at once.
            repeat(max) { ThreadPools.executor.execute { started.countDown(); gate.await() } }
            assertTrue(started.await(10, TimeUnit.SECONDS))
            assertThrows(RejectedExecutionException::class.java) { ThreadPools.executor.execute {} }
        } finally {
            // Opening the gate frees the blocked threads, even when an assert fails.
            gate.countDown()
        }
    }
}
