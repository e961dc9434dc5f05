/*
 * Connects the DJX unlock flow to the play screen. When unlocking starts, one UnlockDramaPop is
 * built lazily and shown at the bottom. When the SDK asks for a custom ad, its callback is kept on
 * the activity and the activity's rewarded video is started. The unlock end event is ignored.
 */
package drama.detail

import placement.AdPlacement
import android.view.View
import android.widget.TextView
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity
import com.talvalix.zqshuadjukan.ui.drama.pop.UnlockDramaPop

/**
 * 解锁业务监听器。
 *
 * 展示自定义激励广告 + 处理解锁流程弹窗交互。
 *
 * 功能要点：
 *    1. 自定义激励广告展示（showCustomAd）
 *    2. 解锁流程开始 → 展示解锁弹窗
 */
class DramaUnlockListener(
    /** 外部 Activity 引用（DramaDetailPlayActivity） */
    private val activity: DramaDetailPlayActivity
) : IDJXDramaUnlockListener {

    override fun unlockFlowEnd(
        drama: DJXDrama,
        errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
        extra: Map<String?, Any?>?
    ) {
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        // onShow is reported right away with an empty string, before any ad has loaded.
        callback.onShow("")

        // Only the first callback is stored. Later requests still start a video but leave the
        // stored callback as it is.
        if (activity.adCallback == null) {
            activity.adCallback = callback
        }

        // 激励广告加载 + 展示
        activity.initRewardedVideo(AdPlacement.AD_REWARD_VIDEO_UNLOCK_DRAMA, !LCAppcation.appInstance.isAdEnabled)
    }

    override fun unlockFlowStart(
        drama: DJXDrama,
        callback: IDJXDramaUnlockListener.UnlockCallback,
        extra: Map<String?, Any?>?
    ) {
        // The popup and its click handler are created once per activity, so they keep the
        // UnlockCallback from the first unlock. Later calls only reset the text and show the popup
        // again.
        if (activity.unlockPop == null) {
            // 创建解锁弹窗
            val clickListener: View.OnClickListener = UnlockPopClickListener(4, activity, callback)

            activity.unlockPop = UnlockDramaPop(activity)

            activity.unlockPop!!.offset.y = 80

            activity.unlockPop!!.setContentLayout(R.layout.popup_drama_unlock)

            activity.unlockPop!!.findView(R.id.fl_1).setOnClickListener(clickListener)
            activity.unlockPop!!.findView(R.id.fl_closer).setOnClickListener(clickListener)

            activity.unlockPop!!.messageView = activity.unlockPop!!.findView(R.id.tv_unlock_drama) as TextView
        }
        activity.unlockPop!!.messageView.text = "看完即可解锁2集剧集"
        activity.unlockPop!!.showAtBottom()
    }

}
