package app.stats

import app.task.TaskRunnable
import exposure.ExposureManager
import adapter.Adapter

class ManagerHolder(manager: ExposureManager) {
    val manager: ExposureManager
    val bridge: Adapter

    init {
        this.manager = manager
        // The task receives this holder, so manager has to be assigned before it.
        val task = TaskRunnable(this, 9)
        bridge = Adapter(task)
    }
}
