package stats

import android.app.Activity
import app.stats.ManagerHolder
import exposure.ExposureManager

/**
 * Kind 0 starts watching an activity's views: layout and scroll changes run the exposure check.
 * Kind 1 stops, and forgets the views of an activity that is finishing.
 */
class ExposureWatchHook(private val manager: ExposureManager, private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        val bridge = (manager.task as ManagerHolder).bridge
        val observer = activity.window.decorView.viewTreeObserver
        if (kind == 0) {
            observer.addOnGlobalLayoutListener(bridge)
            observer.addOnScrollChangedListener(bridge)
            bridge.onGlobalLayout()
        } else {
            observer.removeOnGlobalLayoutListener(bridge)
            observer.removeOnScrollChangedListener(bridge)
            if (activity.isFinishing) {
                manager.exposedViews.remove(activity)
            }
        }
    }
}
