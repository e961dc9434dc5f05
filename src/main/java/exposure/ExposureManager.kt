/*
 * Hooks exposure watching into the activity lifecycle of the app that AppInfo describes. The
 * constructor builds one ExposureCallbacks with a task for each lifecycle event. It registers
 * those callbacks on the Application and attaches start and stop hooks tied to this manager, but
 * only when the init config exists and enables exposure.
 */
package exposure

import android.app.Activity
import android.app.Application
import app.stats.AppInfo
import stats.ExposureWatchHook
import stats.ExposureCallbacks
import stats.CreateTask
import stats.DestroyTask
import stats.PauseTask
import stats.ResumeTask
import stats.StopTask
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import dispatch.LazyInitializer

class ExposureManager(appLog: AppInfo) {

    val appLog: AppInfo
    /**
     * Keys are held weakly, so an entry drops out once its key is garbage-collected.
     */
    val exposedViews = WeakHashMap<Any, Any>()
    val lifecycleCallbacks: ExposureCallbacks
    val task by lazy(LazyInitializer(this, 1))
    private var initialized = false

    init {
        // If application is not an Application, this cast throws ClassCastException before any
        // field is set.
        val application = appLog.application as Application
        this.appLog = appLog
        lifecycleCallbacks = ExposureCallbacks().also {
            // Starts as an empty weak reference, so no activity is held until the tasks fill it.
            it.activityRef = WeakReference<Activity>(null)
            it.onResume = ResumeTask(it)
            it.onPause = PauseTask(it, 0)
            it.onStop = StopTask(it)
            it.onCreate = CreateTask(it, 1)
            it.onDestroy = DestroyTask(it)
        }

        val initConfig = appLog.getInitConfig()
        // When the config is null or exposure is disabled, the callbacks are still built but never
        // registered.
        if (initConfig != null && initConfig.isExposureEnabled && !initialized) {
            val startCallback = ExposureWatchHook(this, 0)
            // Register the lifecycle callbacks only once
            if (lifecycleCallbacks.startWatching == null) {
                lifecycleCallbacks.startWatching = startCallback
                application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            }
            // stopWatching is replaced each time this block runs, even when registration is skipped.
            lifecycleCallbacks.stopWatching = ExposureWatchHook(this, 1)
            initialized = true
        }
    }
}
