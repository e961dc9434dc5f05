package com.talvalix.zqshuadjukan

import callback.DefaultCallback
import com.alibaba.fastjson.JSON
import com.umeng.commonsdk.listener.OnGetOaidListener
import net.HttpHelper

/**
 * Keeps the OAID, then asks the server for the device switches (DeviceInfoCallback) and the ad
 * config (AdConfigCallback, which goes on to the splash).
 */
class OaidListener(private val activity: StartActivity) : OnGetOaidListener {
    override fun onGetOaid(oaid: String?) {
        LCAppcation.oaid = oaid
        val params: MutableMap<String?, Any?> = HashMap()
        params["oaid"] = oaid
        params["channel"] = "oppo"
        params["weishiAppId"] = "YOUR_APP_ID"
        val json = JSON.toJSONString(params)
        HttpHelper.post("https://center.example/center-api/appBlockArea/getDeviceSwitch")
            .content(json).build()
            .execute(DeviceInfoCallback(activity, DefaultCallback()))
        HttpHelper.post("https://center.example/center-api/appAdConfig/getAdConfig")
            .content(json).build()
            .execute(AdConfigCallback(activity, DefaultCallback()))
    }
}
