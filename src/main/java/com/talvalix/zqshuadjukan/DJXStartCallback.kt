/*
 * Writes the outcome of DJXSdk.start (success flag, message and error) to logcat under the tag
 * DJXSdk, and does nothing else.
 */
package com.talvalix.zqshuadjukan

import android.util.Log
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXError

/**
 * Logs the result of DJXSdk.start.
 */
class DJXStartCallback : DJXSdk.StartListener {
    override fun onStartComplete(success: Boolean, message: String?, error: DJXError?) {
        Log.i("DJXSdk", "start complete: success=$success, message=$message, error=$error")
    }
}
