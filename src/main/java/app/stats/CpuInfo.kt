/*
 * Caches the CPU model after its first lookup, so later calls skip reading the file.
 */
package app.stats

import android.os.Build
import java.io.File

object CpuInfo {
    private var cpuModel: String? = null

    /**
     * The "Hardware" (or "model name") line of /proc/cpuinfo, else Build.HARDWARE; read once.
     */
    @JvmStatic
    fun getCpuModel(): String? {
        if (cpuModel == null) {
            cpuModel = try {
                File("/proc/cpuinfo").readLines()
                    .firstOrNull { it.startsWith("Hardware") || it.startsWith("model name") }
                    ?.substringAfter(':')?.trim()
            } catch (e: Throwable) {
                // An unreadable file gives null, and the elvis then falls back to Build.HARDWARE,
                // so a failed read is not retried.
                null
            } ?: Build.HARDWARE
        }
        return cpuModel
    }
}
