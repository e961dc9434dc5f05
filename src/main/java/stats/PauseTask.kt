package stats

import android.app.Activity

/**
 * A paused activity is no longer watched.
 */
class PauseTask(private val tracker: ExposureCallbacks, private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        tracker.stopWatching?.invoke(activity)
    }
}
