/*
 * Handles the reply to the ad-config request made for StartActivity. A successful reply with data
 * first has that data stored as a JSON string in the application's configJson. Every path,
 * including errors and other reply codes, ends by calling showSplashAd.
 */
package com.talvalix.zqshuadjukan

import callback.DefaultCallback
import com.alibaba.fastjson.JSON
import com.hfd.common.net.GenericsCallback
import com.talvalix.zqshuadjukan.bean.BaseAdBean
import okhttp3.Call

class AdConfigCallback(private val activity: StartActivity, callbackBase: DefaultCallback?) :
    GenericsCallback<BaseAdBean?>(callbackBase) {
    /**
     * A network error still moves on to the splash ad, so startup does not wait on this config.
     */
    override fun onError(call: Call?, e: Exception?, id: Int) {
        StartActivity.Companion.showSplashAd(activity)
    }

    override fun onResponse(response: BaseAdBean?, id: Int) {
        when (response!!.code) {
            0 -> {
                if (response.data != null) {
                    LCAppcation.appInstance.configJson = JSON.toJSONString(response.data)
                }
                StartActivity.Companion.showSplashAd(activity)
            }

            else -> StartActivity.Companion.showSplashAd(activity)
        }
    }

}
