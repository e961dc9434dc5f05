/*
 * Hosts a draw-feed widget from DPSdk and pays 200 gold per rewardGold call, up to 20000 a day,
 * with a fading "+200金币" label and a sound. init loads the widget, resets the daily counter and
 * tip flag when the stored date differs from today's, and shows the balance. The daily state lives
 * in MMKV under video_today_gold_2, video_has_shown_tip and video_last_date, while the balance
 * itself comes from GoldUtil. Lifecycle and visibility callbacks are forwarded to the widget's
 * inner fragment and refresh the balance label.
 */
package app.drama.ui

import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.Toast
import app.cache.CacheManager
import sdk.DJXSdkHelper
import app.stats.AnimationRunnable
import com.talvalix.zqshuadjukan.util.DateFormatter
import app.monitor.GoldUtil
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPWidget
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.fragment.BaseBindFragment
import com.talvalix.zqshuadjukan.databinding.FragmentVideoBinding

class VideoFragment : BaseBindFragment<FragmentVideoBinding>() {

    companion object {
        /**
         * One player is shared by every instance: each init replaces it, and any instance's
         * onDestroy releases and clears it.
         */
        private var mediaPlayer: MediaPlayer? = null
    }

    private var drawWidget: IDPWidget? = null

    fun rewardGold() {
        // 获取当前累计金币
        val mmkv = CacheManager.getInstance().mmkv
        val todayGold = mmkv.decodeLong("video_today_gold_2", 0L)
        // Rewards come in steps of 200 from 0, so the 100th call of a day stores exactly 20000 and
        // the 101st meets the cap.
        val maxGold = 20000L

        // Once the cap is reached, only a once-a-day tip is shown, and no gold, animation or sound
        // follows.
        if (todayGold >= maxGold) {
            // 每天只提示一次
            val hasShownTip = mmkv.decodeBool("video_has_shown_tip", false)
            if (!hasShownTip) {
                Toast.makeText(context, "今日看视频金币已达上限，明日再来~", Toast.LENGTH_SHORT)
                    .show()
                // init clears this flag on a new day, so the toast shows again once per day.
                mmkv.encode("video_has_shown_tip", true)
            }
        } else {
            // 加金币
            GoldUtil.addGold(200)
            // Gold is granted and the counter saved before the label is built, so a failure in the
            // label code below loses neither.
            CacheManager.getInstance().putLong("video_today_gold_2", todayGold + 200)
            refreshGold()

            // 播放飞金币动画
            try {
                val container = mBinding.root
                val tv = android.widget.TextView(requireContext())
                tv.text = "+200金币"
                tv.setTextColor(0xFFFE4E21.toInt())
                tv.textSize = 32f
                tv.paint.isFakeBoldText = true
                tv.setBackgroundColor(0)
                container.addView(tv)
                val lp = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                lp.gravity = android.view.Gravity.TOP or android.view.Gravity.RIGHT
                // Converts dp to pixels with rounding: at density 3, 200 * 3 + 0.5 = 600.5, which
                // gives 600 px.
                lp.topMargin = (200 * resources.displayMetrics.density + 0.5f).toInt()
                lp.rightMargin = (15 * resources.displayMetrics.density + 0.5f).toInt()
                tv.layoutParams = lp
                // The fade begins at 1200 ms and ends at 1500 ms, which is when the label is
                // removed.
                tv.animate()
                    .alpha(0f)
                    .setDuration(300)
                    .setStartDelay(1200)
                    .start()
                container.postDelayed({ container.removeView(tv) }, 1500)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // No sound plays if init has not created a player or onDestroy has cleared it.
            mediaPlayer?.start()
        }
    }

    /**
     * Polls every 100 ms until the SDK reports ready. If the fragment has no view, view?. skips
     * the post and the retry chain stops.
     */
    private fun loadDrawWidget() {
        if (!DJXSdkHelper.ready) {
            view?.postDelayed({ loadDrawWidget() }, 100)
            return
        }
        val drawParams = DPWidgetDrawParams.obtain()
            .drawChannelType(1)
            .hideChannelName(true)
            .hideClose(true, null)
            .adOffset(0)
            .drawContentType(1)
            .listener(VideoDrawListener(this))
        val factory = DPSdk.factory()
        val drawWidget = factory.createDraw(drawParams)
        this.drawWidget = drawWidget
        // Passes the current visibility hint to the new widget's fragment, since later changes
        // only arrive through setUserVisibleHint.
        this.drawWidget?.fragment?.userVisibleHint = this.userVisibleHint
        this.drawWidget?.let {
            // When detached, this returns from loadDrawWidget and leaves the widget stored but not
            // shown. Otherwise commitNowAllowingStateLoss adds it at once, even after state is
            // saved.
            if (!isAdded) return
            childFragmentManager.beginTransaction()
                .replace(R.id.video_ll_container, it.fragment)
                .commitNowAllowingStateLoss()
        }
    }



    private fun refreshGold() {
        mBinding.tvGold.text = "${GoldUtil.getStoredGold()}"
    }

    override fun init() {
        loadDrawWidget()
        val format = "yyyy-MM-dd"
        val formatter = DateFormatter.format(format)
        val mmkv = CacheManager.getInstance().mmkv
        // 检查是否跨天并重置今日累计
        val lastDate = mmkv.decodeString("video_last_date", "")
        val today = formatter
        // The dates are compared as strings, so any difference, not only a later day, resets the
        // counter and the tip flag.
        if (today != lastDate) {
            CacheManager.getInstance().putLong("video_today_gold_2", 0L)
            mmkv.encode("video_has_shown_tip", false)
            mmkv.encode("video_last_date", today)
            Log.d("VideoFragment", "视频金币已跨天重置")
        }
        refreshGold()

        mBinding.line01.setOnClickListener(ActionClickListener(this, 0))

        mBinding.relative.setOnClickListener(ActionClickListener(this, 1))

        val imageView = mBinding.imgVideoHb
        val shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.shake_gold)
        val handler = Handler(Looper.getMainLooper())
        // The runnable first runs 1000 ms after init, on the main thread.
        handler.postDelayed(AnimationRunnable(2,imageView,shakeAnimation,handler),1000)
        mediaPlayer = MediaPlayer.create(context, R.raw.success)
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        Log.d("VideoFragment", "onHiddenChanged $hidden")
        drawWidget?.fragment?.onHiddenChanged(hidden)
        // 切回页面时刷新金币显示
        if (!hidden) refreshGold()
    }

    override fun onPause() {
        super.onPause()
        Log.d("VideoFragment", "onPause")
        drawWidget?.fragment?.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d("VideoFragment", "onResume")
        drawWidget?.fragment?.onResume()
        // 恢复时刷新金币
        refreshGold()
    }

    /**
     * Keeps the widget in step with the hint copied in loadDrawWidget.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        Log.d("VideoFragment", "setUserVisibleHint $isVisibleToUser")
        drawWidget?.fragment?.userVisibleHint = isVisibleToUser
        if (isVisibleToUser) refreshGold()
    }

}
