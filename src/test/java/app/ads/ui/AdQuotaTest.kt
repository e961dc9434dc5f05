/*
 * Robolectric tests of the AdQuota singleton. The first test runs a DayCountTimer on the paused
 * main looper while counting is on. It asserts that counted seconds are saved under today's date
 * and shown on the welfare tab. The second test checks reward counts derived from a stored seconds
 * value.
 */
package app.ads.ui

import android.os.Looper
import app.cache.CacheManager
import com.talvalix.zqshuadjukan.MainActivity
import com.talvalix.zqshuadjukan.fragment.tools.WelfaresFragment
import com.talvalix.zqshuadjukan.util.DateFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdQuotaTest {
    /**
     * This is a shared singleton, so stop() resets it after each test; otherwise a live timer
     * would keep counting into the next test.
     */
    private val quota = AdQuota.instance
    private val today get() = DateFormatter.format("yyyy-MM-dd")

    @After
    fun stop() {
        quota.counting = false
        quota.timer?.cancel()
    }

    /**
     * Advances the paused main looper by that many seconds and runs any timer callbacks that come
     * due.
     */
    private fun tick(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun countedSecondsReachTheWelfareTask() {
        // Starts 3 seconds short of 1500, which the label shows as 24 of 25 because 1497 / 60 =
        // 24.95.
        quota.todayCount = 1497
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(4)
        val b = (main.supportFragmentManager.findFragmentByTag("tab4") as WelfaresFragment).mBinding
        assertEquals("观看短剧(24/25)分钟", b.tvDate.text.toString())
        // what the play screen does while it is resumed
        quota.counting = true
        quota.timer = DayCountTimer(quota)
        quota.timer.start()
        // Ticking stops as soon as 1500 is reached, so the next assert sees the count the timer
        // produced and no extra seconds.
        for (i in 0 until 10) if (quota.todayCount < 1500) tick(1)
        assertEquals(1500L, quota.todayCount)
        assertEquals(1500L, CacheManager.getInstance().mmkv.decodeLong(today, 0))
        assertEquals("观看短剧(25/25)分钟", b.tvDate.text.toString())
        assertEquals("已完成", b.tvTaskComplete.text.toString())
        // With counting off, two more seconds of ticks must leave the count at 1500.
        quota.counting = false
        tick(2)
        assertEquals(1500L, quota.todayCount)
    }

    @Test
    fun rewardsEvery300SecondsUpToFive() {
        // The asserts fit one reward per 300 seconds, capped at five: 600 stored gives 2 rewarded;
        // 1000 / 300 = 3 gives 1 remaining; 4000 is capped to 5, so 3 remain.
        CacheManager.getInstance().putLong(today + "1", 600)
        quota.todayCount = 1000
        assertEquals(2, AdQuota.getRewardedCount())
        assertEquals(1, quota.getRemainingCount())
        quota.todayCount = 4000
        assertEquals(3, quota.getRemainingCount())
        // 2000 / 300 = 6, which is capped to 5, so none remain.
        CacheManager.getInstance().putLong(today + "1", 2000)
        assertEquals(5, AdQuota.getRewardedCount())
        assertEquals(0, quota.getRemainingCount())
    }
}
