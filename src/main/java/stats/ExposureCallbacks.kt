/*
 * Forwards activity lifecycle events to hook fields assigned from outside, and skips a hook while
 * it is null. Started and save-state events are ignored. The hooks in this package share the
 * tracker's state: ResumeTask sets activityRef and calls startWatching, PauseTask and DestroyTask
 * call stopWatching, and StopTask or DestroyTask clears activityRef when it still points at that
 * activity.
 */
package stats

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Tracks the current activity for the exposure check and runs the hook of each lifecycle step.
 * startWatching starts watching an activity, stopWatching stops.
 */
class ExposureCallbacks : Application.ActivityLifecycleCallbacks {
    /**
     * The reference is weak, so a tracked activity can still be collected; get() then returns
     * null.
     */
    @JvmField
    var activityRef = WeakReference<Activity>(null)

    @JvmField
    var onResume: ((Activity) -> Unit)? = null

    @JvmField
    var onPause: ((Activity) -> Unit)? = null

    @JvmField
    var onStop: ((Activity) -> Unit)? = null

    @JvmField
    var onCreate: ((Activity) -> Unit)? = null

    @JvmField
    var onDestroy: ((Activity) -> Unit)? = null

    /**
     * This class never calls these two hooks itself; the resume, pause and destroy hooks call
     * them.
     */
    @JvmField
    var startWatching: ((Activity) -> Unit)? = null

    @JvmField
    var stopWatching: ((Activity) -> Unit)? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        onCreate?.invoke(activity)
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {
        onResume?.invoke(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        onPause?.invoke(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        onStop?.invoke(activity)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        onDestroy?.invoke(activity)
    }
}
