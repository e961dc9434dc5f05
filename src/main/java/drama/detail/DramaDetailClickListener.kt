/*
 * Handles taps on the drama detail screen. Kinds 0 and KIND_DESCRIPTION open the play screen for
 * the current drama. Any other kind asks the DJX service to flip the favourite flag, and
 * FavorToggleCallback updates the local state once that request succeeds.
 */
package drama.detail

import android.view.View
import com.bytedance.sdk.djx.DJXSdk
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity

/**
 * 短剧详情页按钮点击监听。
 *
 * 按 [kind] 区分：0、1 打开播放页，其余切换收藏状态。
 */
class DramaDetailClickListener(
    /** 所属详情页 */
    private val activity: DramaDetailActivity,
    /** 业务标识：区分当前点击属于哪个按钮/业务逻辑 */
    private val kind: Int
) : View.OnClickListener {

    /**
     * Every branch reads activity.drama with !!, so the drama must be loaded before any tap is
     * handled.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                DramaDetailPlayActivity.startActivity(activity, activity.drama!!.id)
            }

            KIND_DESCRIPTION -> {
                DramaDetailPlayActivity.startActivity(activity, activity.drama!!.id)
            }

            else -> {
                // The inverse of isFavor is sent here, but the flag itself is not changed until
                // FavorToggleCallback.onSuccess runs.
                DJXSdk.service().favorDrama(
                    activity.drama!!.id,
                    activity.drama!!.index,
                    activity.drama!!.isFavor.not(),
                    FavorToggleCallback(activity)
                )
            }
        }
    }
    companion object {
        const val KIND_DESCRIPTION = 1
    }
}
