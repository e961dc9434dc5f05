/*
 * Robolectric tests for the mine tab of MainActivity and the screens it opens: the agreement,
 * feedback and complaint pages and the teenage-mode password dialog. One CenterApiServer is
 * started for the whole class, and the agreement and feedback tests send real requests to it.
 * Small helpers pop the next started intent, read the latest toast, drain the main looper, and
 * clear the click throttle. Each click that starts an activity is followed at once by started(),
 * so queued intents never pile up from one step to the next.
 */
package com.talvalix.zqshuadjukan.fragment.wode

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.ads.ui.ThrottledClickListener
import app.cache.CacheManager
import app.monitor.GoldUtil
import com.hfd.common.activity.WebActivity
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.MainActivity
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.widget.TitleView
import com.talvalix.zqshuadjukan.fragment.tools.WithdrawalActivity
import com.talvalix.zqshuadjukan.ui.mine.pop.TeenagePsdPop
import com.talvalix.zqshuadjukan.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import server.CenterApiServer
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MineTest {
    companion object {
        lateinit var server: CenterApiServer

        @BeforeClass @JvmStatic
        fun server() {
            server = CenterApiServer.start()
        }
    }

    /**
     * A getter rather than a stored value, so each read returns the application of the test that
     * is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    private fun toast() = ShadowToast.getTextOfLatestToast()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // the throttled rows take one tap a second: each tap here is a new one
    private fun tap(view: View) {
        // lastClickTime is read off the class, not off a listener instance, so this one reset lets
        // a click through on any throttled view.
        ThrottledClickListener.lastClickTime = 0
        view.performClick()
    }

    private fun mine(): MineFragment {
        // setup() takes the activity through create, start and resume. The cast below fails if the
        // fragment under tag "tab5" is not a MineFragment.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(5)
        return main.supportFragmentManager.findFragmentByTag("tab5") as MineFragment
    }

    @Test
    fun mineTabShowsGoldAndOpensItsPages() {
        // addGold takes a delta, so adding 12345 minus the stored amount leaves exactly 12345
        // whatever earlier tests left behind. For example, a stored 200 gets 12145 added.
        GoldUtil.addGold(12345 - GoldUtil.getStoredGold())
        val b = mine().mBinding
        assertEquals("V1.0.0", b.tvVersion.text.toString())
        assertEquals(LCAppcation.appName, b.tvName.text.toString())
        assertEquals("12345", b.tvGold.text.toString())
        // The same 12345 gold is shown as ¥0.12345 here, which is 100000 gold per yuan;
        // GoldInfoActivityTest shows ¥1.2345.
        assertEquals("=¥0.12345", b.tvPrice.text.toString())
        for ((view, page) in listOf(b.lineYsgl to AgreementActivity::class.java, b.lineYjfk to FeedBackActivity::class.java,
                b.lineTxtk to ComplaintActivity::class.java, b.tvWithdrawal to WithdrawalActivity::class.java)) {
            view.performClick()
            assertEquals(page.name, started()!!.component!!.className)
        }
    }

    @Test
    fun teenageModeNeedsItsPassword() {
        val switcher = mine().mBinding.switcher
        // Takes the dialog shown last, types the password, and presses confirm. It returns the
        // dialog so the caller can check whether it stayed open.
        fun enter(psd: String): TeenagePsdPop {
            val pop = ShadowDialog.getLatestDialog() as TeenagePsdPop
            pop.inputView.setText(psd)
            pop.findViewById<View>(R.id.tv_psd_confirm).performClick()
            return pop
        }
        switcher.performClick()
        // Runs what the click posted to the main looper, so the dialog is up before its focus and
        // title are read.
        idle()
        var pop = ShadowDialog.getLatestDialog() as TeenagePsdPop
        assertTrue(pop.inputView.hasFocus())
        assertEquals("请设置青少年模式密码", pop.findViewById<TextView>(R.id.tv_psd_title).text.toString())
        // The switch stays off until a password has been accepted.
        assertFalse(switcher.isChecked)
        // Two digits are refused: the dialog stays open and a toast asks for four digits.
        assertTrue(enter("12").isShowing)
        assertEquals("请输入4位数字密码", toast())
        // Four digits set the password, turn the switch on, and store isTeenage as true.
        enter("1234")
        assertEquals("青少年模式已开启", toast())
        assertTrue(switcher.isChecked)
        assertTrue(CacheManager.getInstance().mmkv.decodeBool("isTeenage", false))
        // A second click opens the dialog in closing mode. The wrong 0000 is refused and the
        // switch stays on.
        switcher.performClick()
        pop = enter("0000")
        assertEquals("请输入密码关闭青少年模式", pop.findViewById<TextView>(R.id.tv_psd_title).text.toString())
        assertEquals("密码错误", toast())
        assertTrue(switcher.isChecked)
        switcher.performClick()
        // Only the 1234 set earlier closes the mode.
        enter("1234")
        assertEquals("青少年模式已关闭", toast())
        assertFalse(switcher.isChecked)
        // A newly built tab also shows the switch off, so the closed state outlives the screen.
        assertFalse(mine().mBinding.switcher.isChecked)
    }

    @Test
    fun agreementRowsOpenTheirPages() {
        val a = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        // Each row is paired with the title and the linkFlag that its WebActivity intent must
        // carry.
        for ((id, page) in listOf(2131232293 to ("用户协议" to "UserAgreement"), 2131232296 to ("隐私政策" to "PrivacyPolicy"),
                2131232286 to ("SDK共享清单" to "SDKAgreement"))) {
            a.findViewById<View>(id).performClick()
            val intent = started()!!
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(page.first, intent.getStringExtra("title"))
            assertEquals(page.second, intent.getStringExtra("linkFlag"))
            // The WebActivity is built from the very intent the row started, so it shows what a
            // real tap would.
            val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
            assertEquals(page.first, (web.titleView.getChildAt(1) as TextView).text.toString())
            // startsWith leaves room for further query parameters after linkFlag.
            assertTrue(web.url, web.url.startsWith(server.url() + "/center-api/appAgreement/page?linkFlag=" + page.second))
            // readText sends a real GET to the test server, whose page puts the title inside an
            // h1.
            assertTrue(URL(web.url).readText().contains("<h1>${page.first}</h1>"))
        }
        tap(a.findViewById(2131232288))
        val sharing = Robolectric.buildActivity(SharingInformationActivity::class.java, started()).setup().get()
        val switch = sharing.findViewById<CompoundButton>(2131233292)
        // decodeBool defaults to true, so the switch starts checked when nothing is stored.
        assertTrue(switch.isChecked)
        switch.performClick()
        // The fallback here is true, so only a stored false passes this check.
        assertFalse(CacheManager.getInstance().mmkv.decodeBool("isSharing", true))
        // A second activity, built without an intent, reads the stored false back.
        val again = Robolectric.buildActivity(SharingInformationActivity::class.java).setup().get()
        assertFalse(again.findViewById<CompoundButton>(2131233292).isChecked)
    }

    @Test
    fun adFeedbackChecksThenPosts() {
        // The type extra of 1 switches the form to ad-problem mode, with the ad-type row shown and
        // its own title.
        val f = Robolectric.buildActivity(FeedBackActivity::class.java,
            Intent(app, FeedBackActivity::class.java).putExtra("type", 1)).setup().get()
        val submit = f.findViewById<View>(2131231127)
        assertEquals(View.VISIBLE, f.adTypeLayout.visibility)
        assertEquals("广告问题反馈", (f.titleView.getChildAt(1) as TextView).text.toString())
        // The form is checked in order: ad type, then content, then contact. Each tap fails at the
        // first field still missing.
        tap(submit)
        assertEquals("请选择广告问题", toast())
        f.adTypeText.performClick()
        // Picks the third entry (index 2) of the list dialog that the ad-type text opened.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2)
        assertEquals("广告过于频繁", f.adTypeText.text.toString())
        tap(submit)
        assertEquals("请先输入反馈内容~", toast())
        f.contentEdit.setText("广告关不掉")
        tap(submit)
        assertEquals("请输入联系方式", toast())
        f.contactEdit.setText("13800000000")
        // The countdown is zeroed before submitting. After a successful post it reads 4 and the
        // app's flagged is true.
        LCAppcation.complaintCountdown = 0
        tap(submit)
        // The answer to the post arrives after the tap returns, so waitFor keeps polling until the
        // activity is finishing.
        waitFor { f.isFinishing }
        assertEquals("提交成功", toast())
        assertTrue(f.isFinishing)
        assertEquals(4, LCAppcation.complaintCountdown)
        assertTrue(LCAppcation.appInstance.flagged)
        // The last body the server got on FEEDBACK_ADD carries the three fields the form sent.
        val sent = server.posted(CenterApiServer.FEEDBACK_ADD).last()
        assertEquals("广告关不掉", sent.getString("feedbackContent"))
        assertEquals("13800000000", sent.getString("tel"))
        assertEquals("广告过于频繁", sent.getString("adComplain"))
    }

    @Test
    fun feedbackErrorKeepsTheForm() {
        // Without the type extra the plain form is shown, with the ad-type row gone.
        val f = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        assertEquals(View.GONE, f.adTypeLayout.visibility)
        f.contentEdit.setText("卡顿")
        f.contactEdit.setText("qq 10000")
        // Nothing listens on port 1 of the loopback address, so the post fails. The finally block
        // puts the shared server's url back so later tests can reach it.
        System.setProperty("app.server", "http://127.0.0.1:1")
        try {
            tap(f.findViewById(2131231127))
            waitFor { ShadowToast.shownToastCount() > 0 }
        } finally {
            System.setProperty("app.server", server.url())
        }
        // The failure toast names the host that could not be reached.
        assertTrue(toast(), toast().contains("127.0.0.1"))
        assertFalse(f.isFinishing)
        // After the failure the dialog is hidden while the activity stays open, so the typed text
        // is kept.
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun complaintRowsOpenFeedbackAndInducementPages() {
        val c = Robolectric.buildActivity(ComplaintActivity::class.java).setup().get()
        tap(c.adComplaintLayout)
        // The ad-complaint row opens the feedback form in ad mode, type 1.
        assertEquals(1, started()!!.getIntExtra("type", 0))
        tap(c.inducementLayout)
        // a second tap within a second is dropped
        c.inducementLayout.performClick()
        val induce = started()!!
        // Only one intent was queued, so the second click really was dropped.
        assertNull(started())
        val ic = Robolectric.buildActivity(InduceChargeActivity::class.java, induce).setup().get()
        // Each option row opens the same page, whose first text names the chosen payment channel.
        for ((row, word) in listOf(ic.firstOptionLayout to "微信", ic.secondOptionLayout to "支付宝")) {
            tap(row)
            val page = Robolectric.buildActivity(InduceChargeWxCfbActivity::class.java, started()).setup().get()
            val text = ((page.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0) as android.view.ViewGroup)
                .getChildAt(0) as TextView).text.toString()
            assertTrue(text, text.contains(word))
        }
    }
}
