package sdk

import android.content.Context

/**
 * Marks the content SDKs started; VideoFragment waits for [ready] before it builds the feed.
 */
object DJXSdkHelper {
    @JvmField
    var initialized = false

    @Volatile
    @JvmField
    var ready = false

    @JvmStatic
    fun init(context: Context) {
        if (initialized) return
        initialized = true
        ready = true
    }
}
