package stats

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A resumed activity becomes the current one and is watched.
 */
class ResumeTask(private val tracker: ExposureCallbacks) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        tracker.activityRef = WeakReference(activity)
        tracker.startWatching?.invoke(activity)
    }
}
