/*
 * Hands one page of dramas from the DJX SDK to RecommendFragment's paged list, passing the page
 * number back with it. On failure it shows a toast and reports that page as failed.
 */
package app.drama.ui

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.util.ToastUtil

class AllDramaPageCallback(private val fragment: RecommendFragment, private val page: Int) : IDJXService.IDJXCallback<Any> {
    override fun onSuccess(data: Any?, others: DJXOthers?) {
        val mData = data as? MutableList<DJXDrama>
        fragment.setListLoad(page, mData)
    }

    override fun onError(error: DJXError) {
        ToastUtil.show("获取失败")
        fragment.setListLoadFail(page)
    }


}
