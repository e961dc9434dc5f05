/*
 * Fills RecommendFragment's header from the first drama of a result: its cover, title and
 * description. It then chains a second request whose result replaces the header grid through
 * AdapterUpdateCallback. Nothing happens on an empty result or an error.
 */
package app.drama.ui

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.util.ImageLoader

class HeaderDramaCallback(private val fragment: RecommendFragment) : IDJXService.IDJXCallback<Any> {
    override fun onSuccess(data: Any?, others: DJXOthers?) {
        val mData = data as? MutableList<DJXDrama>
        if (!mData.isNullOrEmpty()) {
            fragment.firstDrama = mData?.get(0)
            ImageLoader.load(LCAppcation.appInstance, fragment.firstDrama!!.coverImage, fragment.headerCover, 20)
            fragment.titleView!!.text = fragment.firstDrama!!.title
            fragment.descView!!.text = fragment.firstDrama!!.desc

            // The grid request is made only once a header drama exists, so a failed or empty
            // header request leaves the grid empty too.
            DJXSdk.service().requestAllDrama(2, 3, false, AdapterUpdateCallback(fragment))
        }
    }

    override fun onError(error: DJXError) {
    }
}
