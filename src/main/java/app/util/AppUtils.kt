package app.util

import android.util.Log
import java.io.File

object AppUtils {
    /**
     * The path without a trailing separator, ready to append a file name to.
     */
    @JvmStatic
    fun buildPath(path: String?): StringBuilder = StringBuilder(path.orEmpty().trimEnd(File.separatorChar))

    @JvmStatic
    fun log(msg: String) {
        Log.i("AppUtils", msg)
    }
}
