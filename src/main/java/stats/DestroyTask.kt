package stats

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A destroyed activity is dropped from the watch and from the tracker.
 */
class DestroyTask(private val tracker: ExposureCallbacks) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        tracker.stopWatching?.invoke(activity)
        if (tracker.activityRef.get() === activity) {
            tracker.activityRef = WeakReference(null)
        }
    }
}
