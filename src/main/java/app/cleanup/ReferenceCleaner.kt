package app.cleanup

import app.reference.TrackedReference
import java.lang.ref.ReferenceQueue
import java.util.Collections

/**
 * Runs the action of each tracked object once it is collected (TaskRunnable kind 28 waits on
 * the queue).
 */
class ReferenceCleaner {
    @JvmField
    val queue = ReferenceQueue<Any>()

    // The references are held here until cleaned, so they are not collected themselves.
    private val tracked = Collections.synchronizedSet(HashSet<TrackedReference>())

    fun track(referent: Any, action: Runnable): TrackedReference =
        TrackedReference(referent, queue, action).also { tracked.add(it) }

    fun cleanup(ref: TrackedReference) {
        if (tracked.remove(ref)) {
            ref.action.run()
        }
    }
}
