package stats

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * An activity hook; kind 1 makes a created activity the tracker's current one.
 */
class CreateTask(private val owner: Any, private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        if (kind == 1) {
            (owner as ExposureCallbacks).activityRef = WeakReference(activity)
        }
    }
}
