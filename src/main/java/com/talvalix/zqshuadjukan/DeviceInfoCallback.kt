/*
 * Applies a device-check policy sent by the server. A code-0 reply with data has five mode
 * switches copied into LCAppcation statics. The device is then probed through DeviceInfoMode, and
 * a type code is collected for each enabled switch whose condition holds. If any code is
 * collected, the oaid, channel, app id and codes are posted as JSON, and the reply goes to
 * DeviceModeCallback. Errors and other replies do nothing.
 */
package com.talvalix.zqshuadjukan

import callback.DefaultCallback
import com.alibaba.fastjson.JSON
import com.hfd.common.net.GenericsCallback
import com.talvalix.zqshuadjukan.bean.DeviceInfo
import com.talvalix.zqshuadjukan.bean.DeviceInfoMode
import net.HttpHelper
import okhttp3.Call

class DeviceInfoCallback(private val activity: StartActivity,callbackBase: DefaultCallback?) :
    GenericsCallback<DeviceInfo?>(callbackBase) {
    override fun onError(call: Call?, e: Exception?, id: Int) {

    }

    public override fun onResponse(response: DeviceInfo?, id: Int) {
        if (response!!.code == 0) {
            if (response.data != null) {
                // The switches are kept in LCAppcation so the checks below read them from there. A
                // value of 1 turns a check on.
                LCAppcation.haveSimMode = response.data!!.haveSimMode
                LCAppcation.developerMode = response.data!!.developerMode
                LCAppcation.developerUsbMode = response.data!!.developerUsbMode
                LCAppcation.vpnMode = response.data!!.vpnMode
                LCAppcation.agreementTimeoutMode = response.data!!.agreementTimeoutMode
                val modeChecker = DeviceInfoMode(activity)

                // 检测是否有SIM卡
                val simCard = modeChecker.isHaveSIM

                // 是否开发者模式
                val systemDevelop = modeChecker.isDeveloperMode

                // 是否开启usb调试
                val usbDebug = modeChecker.isDeveloperUsbMode

                // 是否连接vpn代理
                val vpnProxy = modeChecker.isVpnMode

                // Codes 3 to 6 pair each switch with its probe. For example, vpnMode 1 with an
                // active VPN adds "6", while vpnMode 0 ignores the probe's result.
                val blockType: MutableList<String?>? = ArrayList<String?>()
                if (LCAppcation.haveSimMode == 1 && simCard) blockType!!.add("3")
                if (LCAppcation.developerMode == 1 && systemDevelop) blockType!!.add("4")
                if (LCAppcation.developerUsbMode == 1 && usbDebug) blockType!!.add("5")
                if (LCAppcation.vpnMode == 1 && vpnProxy) blockType!!.add("6")
                // Code 7 needs no probe. It is added when its switch is 1 and launchCount is 1.
                if (LCAppcation.agreementTimeoutMode == 1 && LCAppcation.appInstance.launchCount == 1) blockType!!.add(
                    "7"
                )

                // 命中任一拦截类型时上报设备信息
                if (blockType != null && !blockType.isEmpty()) {
                    val encrypt: MutableMap<String?, Any?> = HashMap<String?, Any?>()
                    encrypt.put("oaid", LCAppcation.oaid)
                    encrypt.put("channel", "oppo")
                    encrypt.put("weishiAppId", "YOUR_APP_ID")
                    encrypt.put("blockType", blockType)
                    HttpHelper.post("https://center.example/center-api/appBlockArea/blockUpUser")
                        .content(JSON.toJSONString(encrypt)).build()
                        .execute(DeviceModeCallback(DefaultCallback()))
                }
            }
        }
    }

}
