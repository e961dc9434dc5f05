package app.reference

import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue

/**
 * Runs its action once the referent is collected.
 */
class TrackedReference(referent: Any, queue: ReferenceQueue<Any>, @JvmField val action: Runnable) :
    PhantomReference<Any>(referent, queue)
