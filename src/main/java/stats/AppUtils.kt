package stats

import java.io.Closeable

object AppUtils {
    // The notch probe's results, worked out once per process.
    @JvmField
    var notchChecked = false

    @JvmField
    var hasNotch = false

    @JvmField
    var notchHeight = 0

    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }

    // MIUI marks a notch with the system property ro.miui.notch = 1.
    fun isXiaomiNotch(): Boolean = try {
        Class.forName("android.os.SystemProperties").getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            .invoke(null, "ro.miui.notch", 0) == 1
    } catch (e: Throwable) {
        false
    }
}
