package app.future

/**
 * Completes its future with the result already set on it (TaskRunnable kind 5).
 */
class CompletionTask(@JvmField val future: ResultFuture<Any?>)
