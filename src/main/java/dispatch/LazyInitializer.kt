package dispatch

import android.app.Activity
import app.stats.ManagerHolder
import exposure.ExposureManager

/**
 * Lazy initializers by kind: 1 the exposure manager's holder, 5 the list mode an activity was
 * opened with (extra "mode", 0 when absent).
 */
class LazyInitializer(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        1 -> ManagerHolder(target as ExposureManager)
        else -> (target as Activity).intent.getIntExtra("mode", 0)
    }
}
