/*
 * Covers the daily sign-in, reward-video and withdrawal screens, which share one gold balance kept
 * by GoldUtil and shown on the welfare and mine tabs. Sign-in state is kept in the welfare_sign
 * preferences and ad counts in ad_record, so tests preset these to reach the streak, reset and cap
 * cases. The balance persists between tests, so it is zeroed before each one.
 */
package com.talvalix.zqshuadjukan.fragment.tools

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import app.ads.ui.AdQuota
import app.monitor.GoldUtil
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.MainActivity
import com.talvalix.zqshuadjukan.fragment.wode.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import server.CenterApiServer

@RunWith(RobolectricTestRunner::class)
class WelfareTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            CenterApiServer.start()
        }
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val day = 86_400_000L

    @Before
    fun noGold() = GoldUtil.addGold(-GoldUtil.getStoredGold())

    private fun main(tab: Int): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { it.get().selectTab(tab) }

    private fun welfare(main: ActivityController<MainActivity>) =
        (main.get().supportFragmentManager.findFragmentByTag("tab4") as WelfaresFragment).mBinding

    /**
     * Takes the next activity recorded as started on the application, and throws if there is none.
     */
    private fun started() = shadowOf(app).nextStartedActivity.component!!.className

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun welfareTabSignsInShowsGoldAndLinks() {
        val main = main(5)
        val mine = main.get().supportFragmentManager.findFragmentByTag("tab5") as MineFragment
        assertEquals("0", mine.mBinding.tvGold.text.toString())
        main.get().selectTab(4)
        val b = welfare(main)
        // A zero balance with no sign-in record starts at a streak of 0, and signing in pays 100
        // gold.
        assertEquals("已连续签到0天", b.tvAttendance.text.toString())
        b.tvSignBtn.performClick()
        assertEquals("签到成功 +100金币", toast())
        assertEquals("100", b.tvGold.text.toString())
        // Gold converts at 100000 per yuan, shown to two decimals: 100 gold is 0.001 yuan, shown
        // as 0.00.
        assertEquals(" =0.00元", b.tvCash.text.toString())
        assertEquals("今日已签到", b.tvSignBtn.text.toString())
        assertEquals(View.VISIBLE, b.ivOk01.visibility)
        // A second sign-in on the same day only toasts, and the balance stays at 100.
        b.tvSignBtn.performClick()
        assertEquals("今日已签到", toast())
        assertEquals(100L, GoldUtil.getStoredGold())

        b.tvWithdrawal.performClick()
        assertEquals(WithdrawalActivity::class.java.name, started())
        b.tvGo.performClick()
        assertEquals(AdActivity::class.java.name, started())
        b.tvTaskComplete.performClick()
        // tvTaskComplete switches the main screen to tab 0.
        assertEquals(0, main.get().currentTab)
        // the gold signed in for here shows on the mine tab when it is shown again
        main.get().selectTab(5)
        // The mine tab refreshes its gold when it is shown again, on the same fragment instance
        // read earlier.
        assertEquals("100", mine.mBinding.tvGold.text.toString())
        // a recreated main screen leaves its new welfare tab, and only that, on the shared quota
        val old = main.get().supportFragmentManager.findFragmentByTag("tab4")
        main.recreate()
        // Recreating replaces the fragments. The old welfare fragment must leave the AdQuota
        // listener list, and the new one must appear in it exactly once.
        val listed = AdQuota.instance.listeners.filterIsInstance<WelfareTaskListener>().map { it.fragment }
        assertFalse(listed.contains(old))
        assertEquals(1, listed.count { it === main.get().supportFragmentManager.findFragmentByTag("tab4") })
    }

    @Test
    fun streakRulesAndReview() {
        val prefs = app.getSharedPreferences("welfare_sign", Context.MODE_PRIVATE)
        // signed yesterday on day 3: the streak stays at 3 and today pays 150
        prefs.edit().putInt("sign_days", 3).putLong("last_sign_time", System.currentTimeMillis() - day)
            .putBoolean("today_signed", true).commit()
        var b = welfare(main(4))
        assertEquals("已连续签到3天", b.tvAttendance.text.toString())
        assertEquals("前天", b.tvDayText01.text.toString())
        assertEquals("立即签到领金币", b.tvSignBtn.text.toString())
        b.tvSignBtn.performClick()
        // On day 3 a sign-in pays 150, instead of the 100 of a fresh streak.
        assertEquals("签到成功 +150金币", toast())
        // sign_days still reads 3 after this sign-in.
        assertEquals(3, prefs.getInt("sign_days", 0))
        // a missed day starts over, and under review the ad row is hidden
        prefs.edit().putInt("sign_days", 2).putLong("last_sign_time", System.currentTimeMillis() - 2 * day).commit()
        LCAppcation.appInstance.configJson = """{"reviewing":1}"""
        b = welfare(main(4))
        assertEquals("已连续签到0天", b.tvAttendance.text.toString())
        assertEquals(View.GONE, b.line01.visibility)
        b.tvSignBtn.performClick()
        assertEquals(250L, GoldUtil.getStoredGold())
    }

    @Test
    fun adPageRewardsFiveVideosADay() {
        val main = main(4)
        // Main is paused while the ad page runs; resuming it later makes the welfare tab reload
        // its gold.
        main.pause()
        val ad = Robolectric.buildActivity(AdActivity::class.java).setup()
        val b = ad.get().mBinding
        // Each click pays 5000 gold, up to five a day: 5 × 5000 = 25000 for today and in total.
        repeat(5) { b.ivAdImg.performClick() }
        assertEquals("5", b.tvNumber.text.toString())
        assertEquals("25000", b.tvToday.text.toString())
        assertEquals("25000", b.tvCumulative.text.toString())
        // The figure falls from 250000 by the 25000 just earned.
        assertEquals("225000", b.tvHkhd.text.toString())
        b.ivAdImg.performClick()
        // A sixth click is refused with a toast and pays nothing, as the 25000 on the welfare tab
        // below confirms.
        assertEquals("今日广告已达上限", toast())
        b.ivBack.performClick()
        assertTrue(ad.get().isFinishing)
        main.resume()
        assertEquals("25000", welfare(main).tvGold.text.toString())
    }

    @Test
    fun adPageNewDayAndDisabledPlacement() {
        // A past last_reset_date makes the page reset today's count while keeping total_ad_gold.
        app.getSharedPreferences("ad_record", Context.MODE_PRIVATE).edit().putString("last_reset_date", "2000-1-1")
            .putInt("today_ad_count", 5).putLong("today_ad_gold", 25000).putLong("total_ad_gold", 40000).commit()
        // AD_REWARD_VIDEO_DJ set to 0 disables the reward video placement.
        LCAppcation.appInstance.configJson = """{"AD_REWARD_VIDEO_DJ":0}"""
        val b = Robolectric.buildActivity(AdActivity::class.java).setup().get().mBinding
        assertEquals("0", b.tvNumber.text.toString())
        assertEquals("40000", b.tvCumulative.text.toString())
        // Nothing has been earned today, so the figure is the full 250000.
        assertEquals("250000", b.tvHkhd.text.toString())
        // a disabled placement reports at once, without a video
        b.ivAdImg.performClick()
        assertEquals("1", b.tvNumber.text.toString())
        assertEquals(5000L, GoldUtil.getStoredGold())
    }

    @Test
    fun withdrawalSelectsTilesAndPayment() {
        // 250000 gold is 2.50 yuan, far below the 30 yuan tile selected by default, which needs
        // 3000000 gold.
        GoldUtil.addGold(250000)
        val c = Robolectric.buildActivity(WithdrawalActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val a = c.get()
        val b = a.mBinding
        assertEquals("30元", b.tvTx.text.toString())
        assertSame(b.tvWx, a.selectedPayView)
        assertEquals("250000", b.tvGold.text.toString())
        assertEquals(" =2.50元", b.tvCash.text.toString())
        b.line03.performClick()
        assertEquals("100元", b.tvTx.text.toString())
        // The chosen tile's text turns 0xFFFF2E55, and the other tiles go black.
        assertEquals(0xFFFF2E55.toInt(), b.tv100.currentTextColor)
        assertEquals(0xFF000000.toInt(), b.tv30.currentTextColor)
        b.tvZfb.performClick()
        assertSame(b.tvZfb, a.selectedPayView)
        // The pay view that is no longer chosen returns to a white background.
        assertEquals(0xFFFFFFFF.toInt(), (b.tvWx.background as GradientDrawable).color!!.defaultColor)
        b.tvBut.performClick()
        // 100 yuan would need 10000000 gold, so the request is refused and nothing is deducted.
        assertEquals("金币不足", toast())
        assertEquals(250000L, GoldUtil.getStoredGold())
        // A refused request keeps the page open.
        assertFalse(a.isFinishing)
        b.ivBack.performClick()
        assertTrue(a.isFinishing)
        // a balance that covers the selected 50元 pays 5000000 gold and closes the page
        GoldUtil.addGold(7654321 - 250000)
        val paid = Robolectric.buildActivity(WithdrawalActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(" =76.54元", paid.mBinding.tvCash.text.toString())
        paid.mBinding.line02.performClick()
        paid.mBinding.tvBut.performClick()
        assertEquals("提现申请已提交", toast())
        // 7654321 - 5000000 = 2654321 gold left.
        assertEquals(2654321L, GoldUtil.getStoredGold())
        assertTrue(paid.isFinishing)
    }
}
