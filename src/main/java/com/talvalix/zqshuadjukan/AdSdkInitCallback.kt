/*
 * Handles the ad SDK start result. On success it starts DJXSdk through a relay, then runs
 * DJXSdkHelper.init, printing and swallowing any exception. On failure it does nothing.
 */
package com.talvalix.zqshuadjukan

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.openadsdk.TTAdSdk
import sdk.DJXSdkHelper
import sdk.DJXStartRelay

class AdSdkInitCallback : TTAdSdk.Callback {
    override fun success() {
        DJXSdk.start(DJXStartRelay(DJXStartCallback()))
        try {
            DJXSdkHelper.init(LCAppcation.appInstance)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun fail(code: Int, msg: String?) {

    }

}
