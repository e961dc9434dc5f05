/*
 * Passes search results to the search screen by calling setListLoad with 1. On error it shows a
 * toast and calls setListLoadFail(1).
 */
package drama.detail

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaSearchActivity
import com.talvalix.zqshuadjukan.util.ToastUtil

/**
 * 搜索短剧回调：把结果交给搜索页加载列表。
 */
class SearchLoadCallback(
    /** 所属搜索页 */
    private val activity: DramaSearchActivity
) : IDJXService.IDJXCallback<Any> {

    override fun onSuccess(data: Any?, others: DJXOthers?) {
        // The untyped result is cast, unchecked, to a nullable drama list, so a null result passes
        // straight through.
        activity.setListLoad(1, data as List<DJXDrama>?)

    }

    override fun onError(error: DJXError) {
        ToastUtil.show("获取失败")
        activity.setListLoadFail(1)

    }

}
