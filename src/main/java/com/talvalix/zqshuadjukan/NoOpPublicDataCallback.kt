/*
 * Accepts a PublicData reply or an error and does nothing with either, for requests whose outcome
 * needs no handling.
 */
package com.talvalix.zqshuadjukan

import callback.CallbackBase
import com.hfd.common.model.PublicData
import com.hfd.common.net.GenericsCallback
import okhttp3.Call

class NoOpPublicDataCallback(callbackBase: CallbackBase?) :
    GenericsCallback<PublicData?>(callbackBase) {
    override fun onError(call: Call?, e: Exception?, id: Int) {

    }

    override fun onResponse(response: PublicData?, id: Int) {

    }

}
