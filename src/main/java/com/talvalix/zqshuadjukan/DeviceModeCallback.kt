/*
 * Receives the reply to the device report posted by DeviceInfoCallback. Only a code-0 reply sets
 * the "deviceMode" flag in PreferenceUtils, and errors are ignored.
 */
package com.talvalix.zqshuadjukan

import callback.CallbackBase
import com.hfd.common.model.PublicData
import com.hfd.common.net.GenericsCallback
import okhttp3.Call
import prefs.PreferenceUtils

class DeviceModeCallback(callbackBase: CallbackBase?) :
    GenericsCallback<PublicData?>(callbackBase) {
    override fun onError(call: Call?, e: Exception?, id: Int) {

    }

    override fun onResponse(response: PublicData?, id: Int) {
        if (response!!.code == 0) {
            PreferenceUtils.setFlag("deviceMode")
        }
    }

}
