/*
 * Completes the detail screen's drama fetch. The first drama returned replaces activity.drama, and
 * bindDetailViews fills the screen. A null or empty list and a failed request both show the same
 * toast and leave the previous drama in place.
 */
package drama.detail

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.util.ToastUtil

/**
 * 拉取短剧详情回调：取第一条结果写入详情页并刷新界面。
 */
class FetchDramaCallback(
    /** 所属详情页 */
    private val activity: DramaDetailActivity
) : IDJXService.IDJXCallback<List<DJXDrama>> {

    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        // An answer with no drama is told like a failed request.
        val drama = data?.firstOrNull() ?: return ToastUtil.show("短剧获取失败")
        activity.drama = drama
        DramaDetailActivity.bindDetailViews(activity)

    }

    override fun onError(error: DJXError) {
        ToastUtil.show("短剧获取失败")

    }

}
