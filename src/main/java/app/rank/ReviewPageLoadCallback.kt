package app.rank

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.util.ToastUtil

/**
 * Same handling as PageLoadCallback, but the page is set unfiltered. It is used for requests made
 * while the app is under review.
 */
class ReviewPageLoadCallback(
    private val fragment: RankFragment,
    private val page: Int
) : IDJXService.IDJXCallback<List<DJXDrama>> {
    override fun onError(error: DJXError) {
        ToastUtil.show("获取失败")
        fragment.setListLoadFail(page)
    }

    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        fragment.setListLoad(page, data)
    }
}
