package app.future

import java.util.concurrent.CountDownLatch

/**
 * A result set by its producer; deliver() completes it and wakes the waiters.
 */
class ResultFuture<T> {
    @Volatile
    @JvmField
    var result: T? = null

    private val done = CountDownLatch(1)

    fun deliver(value: T?) {
        result = value
        done.countDown()
    }

    fun isDone(): Boolean = done.count == 0L

    fun get(): T? {
        done.await()
        return result
    }
}
