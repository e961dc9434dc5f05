/*
 * Receives a recommend-feed page. On error it shows a toast and marks the page failed; on success
 * it hands the data and paging info to setFilteredLoad.
 */
package app.rank

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.util.ToastUtil

class PageLoadCallback(private val fragment: RankFragment, private val page: Int) : IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onError(error: DJXError) {
        ToastUtil.show("获取失败")
        fragment.setListLoadFail(page)
    }

    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        fragment.setFilteredLoad(page, data, others)
    }
}
