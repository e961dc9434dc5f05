package support

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ContextUtil {
    // The activity the context is or wraps, or null.
    fun getActivity(context: Context?): Activity? {
        var c = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
