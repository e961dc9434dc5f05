/*
 * Handles the play screen's drama fetch. The first drama returned is stored on the activity, an
 * unlock config and a DJX drama detail widget are built, and the widget's fragment is mounted
 * once. It then shows the registration line and schedules a delayed step. The activity's
 * episodeIndex, rewardLimit, rewardPending and widget fields are read and written here.
 * DramaUnlockListener goes into the config and handles the SDK's unlock and ad events.
 */
package drama.detail

import android.text.TextUtils
import android.view.View
import app.drama.DramaCache
import app.task.DelayedStep
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity
import threading.MainThread
import com.talvalix.zqshuadjukan.util.ToastUtil
import java.security.SecureRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/**
 * 播放页拉取短剧详情回调：创建剧集组件并显示备案号。
 */
class DramaDetailLoadCallback(
    /** 所属播放页 */
    private val activity: DramaDetailPlayActivity,
    /** 从 Activity 传入的备案号 */
    private val icpHolder: String?
) : IDJXService.IDJXCallback<List<DJXDrama>> {

    override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
        // An answer with no drama is told like a failed request.
        val drama = data?.firstOrNull() ?: return ToastUtil.show("短剧获取失败")
        activity.drama = drama

        // A value of -1 means no episode was passed in, so the drama keeps the index the service
        // returned.
        if (activity.episodeIndex != -1) {
            activity.drama!!.index = activity.episodeIndex
        }
        // When ads are disabled, the limit passed to the unlock config becomes the drama's episode
        // total.
        if (!LCAppcation.appInstance.isAdEnabled) {
            activity.rewardLimit = activity.drama!!.total
        }
        val config = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            activity.rewardLimit,
            DramaUnlockListener(activity)
        )
            .hideMore(true)
        activity.drama?.let { drama ->
            activity.widget = DJXSdk.factory().createDramaDetail(
                DJXWidgetDramaDetailParams.obtain(
                    drama.id,
                    drama.index,
                    config
                ).currentDuration(0)
            )
        }
        // rewardPending works as a once-only guard. The first success commits the fragment and
        // selects the episode. Later successes skip this step, although the widget is still
        // rebuilt above.
        if (activity.rewardPending.not()) {
            activity.widget?.let {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fl_container, it.fragment).commit()
                it.setCurrentDramaIndex(activity.drama!!.index)
            }
            activity.rewardPending = true
        }

        activity.mBinding!!.tvContent.setVisibility(View.GONE)
        // The number shown comes from the first available source: the drama itself, then the value
        // passed in from the intent, then the cached list entry with the same id, and finally a
        // randomly built string.
        if (TextUtils.isEmpty(activity.drama!!.icpNumber)) {
            if (TextUtils.isEmpty(icpHolder)) {
                val dramaId = activity.dramaId
                val bean = DramaCache.getDramaList().firstOrNull { dramaId == it.id }
                val icpNumber: String = if (bean != null) {
                    bean.icpNumber
                } else {
                    // 缓存中没有时随机生成：年份 + 9 位数字
                    val year = ThreadLocalRandom.current().nextInt(2015, 2028)
                    val random: Random = try {
                        SecureRandom.getInstanceStrong()
                    } catch (e: Exception) {
                        SecureRandom()
                    }
                    val builder = StringBuilder(9)
                    builder.append(random.nextInt(9) + 1)
                    for (i in 1 until 9) {
                        builder.append(random.nextInt(10))
                    }
                    "ICP备" + year + builder.toString()
                }
                activity.drama!!.icpNumber = icpNumber
            } else {
                activity.drama!!.icpNumber = icpHolder
            }
        }

        activity.mBinding!!.tvContent.setVisibility(View.VISIBLE)
        activity.mBinding!!.tvContent.text = "备案号：" + activity.drama!!.icpNumber

        val task = DelayedStep(activity, 22)
        val executor = MainThread.executor()
        // DelayedStep is wrapped by the main-thread executor and posted to its handler to run 5000
        // ms later.
        executor.handler.postDelayed(executor.wrap(task), 5000)

    }

    override fun onError(error: DJXError) {
        ToastUtil.show("短剧获取失败")

    }

}
