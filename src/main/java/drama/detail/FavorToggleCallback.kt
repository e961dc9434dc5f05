/*
 * Completes a favourite toggle started by DramaDetailClickListener. On success it flips isFavor,
 * moves favoriteCount by one in the same direction, shows a toast, and refreshes the icon and the
 * count view. On error it only shows a toast and changes nothing.
 */
package drama.detail

import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.util.ToastUtil

class FavorToggleCallback(private val activity: DramaDetailActivity) : IDJXService.IDJXCallback<Any> {
    override fun onSuccess(data: Any?, others: DJXOthers?) {
        activity.drama!!.isFavor = activity.drama!!.isFavor.not()
        if (activity.drama!!.isFavor) {
            activity.drama!!.favoriteCount++
            ToastUtil.show("收藏成功")

        } else {
            activity.drama!!.favoriteCount--
            ToastUtil.show("取消收藏成功")

        }
        activity.refreshFavoriteIcon()
        activity.favoriteCountView?.text = activity.drama!!.favoriteCount.toString()

    }

    override fun onError(error: DJXError) {
        ToastUtil.show("操作失败，请重试")
    }

}
