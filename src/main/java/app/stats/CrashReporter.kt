package app.stats

import android.os.Build
import android.os.Handler
import android.os.Looper
import app.reader.util.StartReportState
import app.task.TaskRunnable
import com.apm.insight.MonitorCrash
import crash.CrashLogSender
import org.json.JSONObject
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Sends the crash files of a folder through a sender, every 30 s while uploading is on.
 */
class CrashReporter(@JvmField val dir: File, @JvmField val sender: CrashLogSender) {
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    val task: Runnable = TaskRunnable(this, 7)

    init {
        current = this
    }

    /**
     * Each file sent is deleted; one that fails stays for the next round.
     */
    fun upload() {
        dir.listFiles()?.forEach { if (send(sender, it)) it.delete() }
    }

    companion object {
        // Crash files of earlier runs, sent once the app is ready.
        @JvmField
        val pendingFiles = CopyOnWriteArrayList<File>()

        @Volatile
        @JvmField
        var current: CrashReporter? = null

        @JvmStatic
        fun uploadPending() {
            val reporter = current ?: return
            for (file in pendingFiles) {
                if (send(reporter.sender, file)) {
                    pendingFiles.remove(file)
                    file.delete()
                }
            }
        }

        /**
         * Reports the monitor's start: its app id and version with the device. Once it went out,
         * the crash files of earlier runs may follow.
         */
        @JvmStatic
        fun report(crash: MonitorCrash, sender: CrashLogSender) {
            val header = JSONObject()
                .put("aid", crash.appId)
                .put("app_version", crash.appVersion)
                .put("os_version", Build.VERSION.RELEASE)
                .put("device_model", Build.MODEL)
            if (sender.send(JSONObject().put("header", header).put("timestamp", System.currentTimeMillis()))) {
                StartReportState.ready = true
            }
        }

        private fun send(sender: CrashLogSender, file: File): Boolean = try {
            sender.send(JSONObject(file.readText()))
        } catch (e: Exception) {
            false
        }
    }
}
