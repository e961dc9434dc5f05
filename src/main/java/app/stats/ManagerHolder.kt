/*
 * Keeps an ExposureManager together with a DebouncedLayoutListener whose task is a TaskRunnable
 * built over this holder with code 9.
 */
package app.stats

import app.task.TaskRunnable
import exposure.ExposureManager
import exposure.DebouncedLayoutListener

class ManagerHolder(manager: ExposureManager) {
    val manager: ExposureManager
    val bridge: DebouncedLayoutListener

    init {
        this.manager = manager
        val task = TaskRunnable(this, 9)
        bridge = DebouncedLayoutListener(task)
    }
}
