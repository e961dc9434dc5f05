/*
 * On each day-change event, the quota's todayCount is divided by 60. If the result is 25 or more,
 * a hide flag is saved in the activity's preferences and the description container is hidden.
 */
package drama.detail

import android.content.Context.MODE_PRIVATE
import android.view.View
import app.ads.ui.AdQuota
import app.ads.ui.DayChangeListener
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailActivity

/**
 * 观看时长监听器。
 *
 * 观看时长达到阈值后，持久化标记并隐藏对应视图。同一 Activity 的监听器彼此相等，可按 Activity 去重和移除。
 */
data class DramaWatchTimeListener(
    /** 观看时长数据 */
    private val quota: AdQuota,
    /** 外部 Activity 引用（DramaDetailActivity） */
    private val activity: DramaDetailActivity
) : DayChangeListener {

    override fun onDayChanged() {
        // A todayCount of 1500 gives exactly 25, which meets the threshold.
        val quotaMinutes = quota.todayCount / 60L
        if (quotaMinutes >= THRESHOLD_MINUTES) {

            activity.getSharedPreferences(activity.prefsName, MODE_PRIVATE)
                .edit().putBoolean(activity.hideLineKey, true).apply()
            activity.descriptionContainer?.visibility = View.GONE

        }

    }

    companion object {
        /** 时长阈值（分钟） */
        const val THRESHOLD_MINUTES = 25L
    }

}
