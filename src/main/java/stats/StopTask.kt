package stats

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * A stopped activity stops being the current one.
 */
class StopTask(private val tracker: ExposureCallbacks) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (tracker.activityRef.get() === activity) {
            tracker.activityRef = WeakReference(null)
        }
    }
}
