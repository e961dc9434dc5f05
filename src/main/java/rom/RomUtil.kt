package rom

import android.os.Build

object RomUtil {
    private val KEYS = arrayOf("ro.build.version.emui", "ro.miui.ui.version.name", "ro.build.version.opporom", "ro.vivo.os.build.display.id")

    /**
     * The vendor ROM's version property when there is one, else the build's display id.
     */
    fun getRomVersion(): String {
        try {
            val get = Class.forName("android.os.SystemProperties").getMethod("get", String::class.java)
            for (key in KEYS) {
                val value = get.invoke(null, key) as String?
                if (!value.isNullOrEmpty()) return value
            }
        } catch (ignored: Throwable) {
        }
        return Build.DISPLAY
    }
}
