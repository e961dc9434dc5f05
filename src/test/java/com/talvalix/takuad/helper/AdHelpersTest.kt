/*
 * Drives the ad screens against a CenterApiServer that is started for each test, whose posted()
 * returns the bodies it received. The tests check gold credits, the native ad button's text
 * changes, and the SAVE_OAID report each shown ad posts. The complaint countdown restarts at 3 for
 * each test, so the third report is the one that may open the complaint dialog, and only when the
 * config holds platformInfo.
 */
package com.talvalix.takuad.helper

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.monitor.GoldUtil
import com.anythink.interstitial.api.ATInterstitialAutoAd
import com.talvalix.zqshuadjukan.LCAppcation
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.fragment.tools.AdActivity
import com.talvalix.zqshuadjukan.fragment.wode.FeedBackActivity
import com.talvalix.zqshuadjukan.ui.mine.activity.GoldInfoActivity
import com.talvalix.zqshuadjukan.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import placement.AdPlacement
import server.CenterApiServer

@RunWith(RobolectricTestRunner::class)
class AdHelpersTest {
    private lateinit var server: CenterApiServer

    @Before
    fun setUp() {
        server = CenterApiServer.start()
        // These LCAppcation fields are shared across tests, so each test starts them over.
        LCAppcation.complaintCountdown = 3
        LCAppcation.complaintHolder = null
        // the store outlives a test's application
        GoldUtil.addGold(-GoldUtil.getStoredGold())
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the bodies posted to SAVE_OAID whose aTAdInfo.adFormat equals format. A body without
     * aTAdInfo makes getJSONObject throw.
     */
    private fun reports(format: String) =
        server.posted(CenterApiServer.SAVE_OAID).filter { it.getJSONObject("aTAdInfo").getString("adFormat") == format }

    @Test
    fun rewardVideoCreditsAWatchedVideoOnly() {
        val activity = Robolectric.buildActivity(AdActivity::class.java).setup().get()
        // One click shows the rewarded video and credits 5000 gold. The report arrives
        // asynchronously, so it is awaited.
        activity.findViewById<View>(R.id.iv_ad_img).performClick()
        assertEquals(5000L, GoldUtil.getStoredGold())
        assertEquals("1", activity.findViewById<TextView>(R.id.tv_number).text.toString())
        waitFor { reports("RewardedVideo").size == 1 }
        // closed before the end
        val util = activity.rewardVideoAdUtil
        util.rewardEarned = false
        // Calling the listener directly with rewardEarned cleared acts as a close before the
        // reward. That close toasts and credits nothing, so the balance stays at 5000.
        RewardVideoAdListener(util).onRewardedVideoAdClosed(null)
        assertEquals("广告未看完", ShadowToast.getTextOfLatestToast())
        assertEquals(5000L, GoldUtil.getStoredGold())
    }

    @Test
    fun screenShowsInterstitialAndNativeAdAndReportsThem() {
        val controller = Robolectric.buildActivity(GoldInfoActivity::class.java).setup()
        val activity = controller.get()
        val container = activity.findViewById<ViewGroup>(R.id.native_ad_view)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals("Sample app", container.findViewById<TextView>(R.id.native_ad_title).text.toString())
        val cta = container.findViewById<TextView>(R.id.native_ad_cta)
        val texts = ArrayList<String>()
        cta.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                texts.add(s.toString())
            }
        })
        // texts records every change of the button text, so the repeated first entry is part of
        // the expected sequence of states.
        cta.performClick()
        assertEquals(listOf("暂停下载", "暂停下载", "立即安装", "打开应用"), texts)
        container.findViewById<View>(R.id.native_ad_close).performClick()
        // Closing both hides the container and removes the ad view from it.
        assertEquals(View.GONE, container.visibility)
        assertEquals(0, container.childCount)
        // the auto ad is ready again after a show
        activity.initInsert(AdPlacement.AD_INSERT_GOLD_INFO)
        // Counting the show during setup, Interstitial reports reach 2, and the native ad adds one
        // more report.
        waitFor { reports("Interstitial").size == 2 && reports("Native").size == 1 }
        // With no platformInfo in the config, every report carries an empty platform.
        assertTrue(server.posted(CenterApiServer.SAVE_OAID).all { it.getString("platform") == "" })
        // without platformInfo the third report opens no complaint dialog
        assertNull(ShadowDialog.getLatestDialog())
        controller.destroy()
        // Destroying the activity leaves the auto ad placement not ready.
        assertFalse(ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID"))
    }

    @Test
    fun thirdReportOpensComplaintDialogOnceWhenPlatformSet() {
        // Having platformInfo in the config is what lets the third report open the complaint
        // dialog.
        LCAppcation.appInstance.configJson = """{"platformInfo":"set by the test"}"""
        val activity = Robolectric.buildActivity(GoldInfoActivity::class.java).setup().get()
        // The shows during setup stay below the countdown of 3, so no dialog is open yet.
        assertNull(ShadowDialog.getLatestDialog())
        activity.initInsert(AdPlacement.AD_INSERT_GOLD_INFO)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // A further report while the dialog is showing reuses that dialog instead of opening a
        // second one.
        activity.initInsert(AdPlacement.AD_INSERT_GOLD_INFO)
        assertSame(dialog, ShadowDialog.getLatestDialog())
        dialog.findViewById<View>(R.id.tv_ad_go).performClick()
        assertFalse(dialog.isShowing)
        val form = shadowOf(activity).nextStartedActivity
        assertEquals(FeedBackActivity::class.java.name, form.component!!.className)
        // The feedback form is opened with type 1.
        assertEquals(1, form.getIntExtra("type", 0))
        activity.initInsert(AdPlacement.AD_INSERT_GOLD_INFO)
        // Once the dialog is closed, a later report shows a complaint dialog again.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Five reports in all: two from setup and one for each of the three initInsert calls.
        waitFor { server.posted(CenterApiServer.SAVE_OAID).size == 5 }
        // With platformInfo present, every report carries the same non-empty platform value.
        assertTrue(server.posted(CenterApiServer.SAVE_OAID).all { it.getString("platform") == "oppo" })
    }
}
