/*
 * Hosts episode playback for a drama given by id and episode index in the intent, and requests the
 * drama through DramaDetailLoadCallback along with an icpNumber extra. init registers the activity
 * with the shared AdQuota and keeps the quota in rewardManager. The reward view and lifecycle
 * methods dereference rewardManager with !!, so init must run before them. The quota's
 * DayCountTimer counts only between onResume and onPause, and reward-ad outcomes are passed on to
 * adCallback.
 */
package com.talvalix.zqshuadjukan.ui.drama.activity

import android.view.View
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity
import com.talvalix.zqshuadjukan.databinding.ActivityDramaDetailPlayBinding
import com.talvalix.zqshuadjukan.ui.drama.pop.UnlockDramaPop
import app.cache.CacheManager
import drama.detail.DramaDetailLoadCallback
import drama.detail.DramaPlayLauncher
import reward.AdRewardListener
import tools.WatchReward
import com.talvalix.zqshuadjukan.util.DateFormatter
import com.talvalix.zqshuadjukan.util.ToastUtil
import app.ads.ui.AdQuota
import app.ads.ui.DayChangeListener
import app.ads.ui.DayCountTimer

class DramaDetailPlayActivity : BaseBindActivity<ActivityDramaDetailPlayBinding?>(), AdRewardListener, DayChangeListener {
    var widget: IDJXWidget? = null
    var isFullScreen = false
    var dramaId: Long = 0
    var unlockPop: UnlockDramaPop? = null
    var drama: DJXDrama? = null
    /**
     * Must be set before a reward ad finishes; onAdRewarded and onAdNotFinished pass the verdict
     * to it with !!.
     */
    var adCallback: IDJXDramaUnlockListener.CustomAdCallback? = null
    var rewardManager: AdQuota? = null
    var rewardLimit = 5
    var episodeIndex = -1
    var rewardPending = false

    public override fun init() {
        // Missing extras fall back to -1 for both id and index.
        dramaId = getIntent().getLongExtra("id", -1)
        episodeIndex = getIntent().getIntExtra("index", -1)
        val icpNumber = getIntent().getStringExtra("icpNumber")
        DJXSdk.service().requestDrama(
            listOf(dramaId),
            DramaDetailLoadCallback(
                this,
                icpNumber
            )
        )
        if (rewardManager == null) {
            val quota = AdQuota.instance
            this.rewardManager = quota
            // The contains check keeps this activity from being registered twice.
            if (!quota!!.listeners.contains(this)) {
                quota.listeners.add(this)
            }
        }
        refreshRewardView()
    }

    override fun onDayChanged() {
        // Does nothing until the view binding exists.
        if (mBinding == null) return
        refreshRewardView()
        val quota = rewardManager!!
        val canCollect: Boolean = quota.getRemainingCount() > 0

        // When rewards remain, today's count is cached under the date followed by "1", 100 is
        // claimed, a toast is shown and each registered listener is notified.
        if (canCollect) {
            val key = DateFormatter.format("yyyy-MM-dd") + "1"

            CacheManager.getInstance().putLong(key, quota.todayCount);

            WatchReward.claim(100L);
            ToastUtil.show("领取成功");

            for (listener in quota.listeners) {
                listener.onDayChanged();
            }
        }
    }

    override fun onAdRewarded() {
        adCallback!!.onRewardVerify(DJXRewardAdResult(true))
    }

    override fun onAdNotFinished() {
        adCallback!!.onRewardVerify(DJXRewardAdResult(false))
    }

    fun refreshRewardView() {
        val rewardManager = this.rewardManager!!

        // After five rewarded claims the whole reward panel is hidden.
        if (AdQuota.getRewardedCount() >= 5) {
            mBinding!!.llReward.visibility = View.GONE
            return
        }

        mBinding!!.llReward.visibility = View.VISIBLE

        if (rewardManager.getRemainingCount() > 0) {
            mBinding!!.tvReward.visibility = View.VISIBLE
            // Shows 100 per remaining reward: 3 left gives "+300".
            mBinding!!.tvReward.setText("+" + (rewardManager.getRemainingCount() * 100))
        } else {
            mBinding!!.tvReward.visibility = View.GONE
        }

        val todayCount: Long = rewardManager.todayCount
        // The bar cycles through 300 steps: a count of 450 shows 150, and from 1500 on it stays
        // full at 300. The remainder is always below 300, so toIntExact never overflows.
        mBinding!!.progress.setProgress(if (todayCount >= 1500) 300 else Math.toIntExact(todayCount % 300))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops counting and the timer, then leaves the listener list so the quota no longer calls
        // back into a destroyed page.
        rewardManager!!.counting = false
        rewardManager!!.timer?.cancel()
        rewardManager!!.listeners.remove(this)
    }

    override fun onPause() {
        super.onPause()
        // Counting pauses with the page, and onResume starts it again.
        rewardManager!!.counting = false
        rewardManager!!.timer?.cancel()
    }

    override fun onResume() {
        super.onResume()

        rewardManager!!.counting = true
        // The timer is created once and stored on the shared quota, so later pages reuse it.
        if (rewardManager!!.timer == null) {
            rewardManager!!.timer = DayCountTimer(rewardManager!!)
        }

        // Cancelling before start restarts any run already in progress instead of leaving it
        // going.
        rewardManager!!.timer!!.cancel()
        rewardManager!!.timer!!.start()
    }

    companion object : DramaPlayLauncher()
}
