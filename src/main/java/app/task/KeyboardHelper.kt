package app.task

import android.view.View
import java.util.WeakHashMap

object KeyboardHelper {
    // Views waiting for the soft input, with the task that shows it.
    @JvmField
    val viewMap = WeakHashMap<View, TaskRunnable>()
}
