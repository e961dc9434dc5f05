/*
 * Follows the same page-delivery flow as AllDramaPageCallback. Before handing over the result it
 * switches off featureEnabled on the fragment's card adapter. Errors show a toast and mark the
 * page as failed.
 */
package app.drama.ui

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.util.ToastUtil

class DramaPageCallback(private val fragment: RecommendFragment, private val page: Int) : IDJXService.IDJXCallback<Any> {
    override fun onSuccess(data: Any?, others: DJXOthers?) {
        val mData = data as? MutableList<DJXDrama>
        // Needs fragment.adapter to be set, that is, getAdapter must already have run, or this
        // line throws.
        fragment.adapter!!.featureEnabled = false
        fragment.setListLoad(page, mData)
    }

    override fun onError(error: DJXError) {
        ToastUtil.show("获取失败")
        fragment.setListLoadFail(page)
    }


}
