/*
 * Follows StartActivity from consent to MainActivity against CenterApiServer; each test sets the
 * server's device-switch and ad-config answers before launch. Consent is kept in the isAgree
 * preference. Once consent is stored, the SDK starts, the DEVICE_SWITCH and AD_CONFIG requests go
 * out, the splash helper appears, and three seconds of looper time later MainActivity starts. The
 * DJXSdkHelper flags are shared across tests, so setUp clears them.
 */
package com.talvalix.zqshuadjukan

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.misc.AdConfigUtils
import com.hfd.common.activity.WebActivity
import com.talvalix.zqshuadjukan.fragment.tools.WelfaresFragment
import com.talvalix.zqshuadjukan.fragment.wode.AgreementActivity
import com.talvalix.zqshuadjukan.ui.mine.activity.GoldInfoActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import prefs.PreferenceUtils
import sdk.DJXSdkHelper
import server.CenterApiServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartupFlowTest {
    private lateinit var server: CenterApiServer

    @Before
    fun setUp() {
        server = CenterApiServer.start()
        DJXSdkHelper.initialized = false
        DJXSdkHelper.ready = false
    }

    @After
    fun tearDown() = server.stop()

    private fun start() = Robolectric.buildActivity(StartActivity::class.java).setup().get()

    /**
     * Reads the stored consent flag, or false when it was never set.
     */
    private fun agreed() = PreferenceUtils.get(false, "isAgree") as Boolean

    // after the config answer the splash hands over to MainActivity 3 s later
    private fun assertGoesToMain(activity: StartActivity) {
        waitFor { activity.splashHelper != null }
        assertTrue(agreed())
        // Only looper time is advanced here; no real three seconds pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The start screen finishes itself after handing over.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun confirmStoresConsentStartsSdksAndShowsSplash() {
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.app_confirm_tv).performClick()
        // Confirming closes the dialog, stores consent and starts the SDK before any server answer
        // arrives.
        assertFalse(dialog.isShowing)
        assertTrue(agreed())
        assertTrue(DJXSdkHelper.ready)
        // the two requests go out together; either may arrive first
        waitFor { server.posted(CenterApiServer.AD_CONFIG).isNotEmpty() && server.posted(CenterApiServer.DEVICE_SWITCH).isNotEmpty() }
        // The device switch request carries the oaid the application holds.
        assertEquals(LCAppcation.oaid, server.posted(CenterApiServer.DEVICE_SWITCH)[0].getString("oaid"))
        waitFor { activity.splashHelper?.splashAd?.isAdReady == true }
        // Once the splash ad is ready, three seconds of looper time show it and then move on to
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(ShadowLog.getLogsForTag("SplashAdShowUtils").any { it.msg.startsWith("onAdShow") })
        // Showing the splash ad consumes it, so it is no longer ready.
        assertFalse(activity.splashHelper!!.splashAd!!.isAdReady)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun titleLeavesWithoutConsentAndSpansOpenTheAgreements() {
        val activity = start()
        val dialog = ShadowDialog.getLatestDialog()
        val messageTv = dialog.findViewById<TextView>(R.id.message_tv)
        val message = messageTv.text as Spanned
        // Clicks each clickable span in text order and collects the activity it starts. The first
        // span opens the user agreement and the second the privacy policy.
        val pages = message.getSpans(0, message.length, ClickableSpan::class.java).map {
            it.onClick(messageTv!!)
            shadowOf(activity).nextStartedActivity
        }
        assertEquals(listOf(WebActivity::class.java.name, WebActivity::class.java.name), pages.map { it.component!!.className })
        assertEquals(listOf("UserAgreement", "PrivacyPolicy"), pages.map { it.getStringExtra("linkFlag") })
        // Tapping the title declines: the dialog closes and the activity finishes without storing
        // consent.
        dialog.findViewById<TextView>(R.id.app_title_tv).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
        assertFalse(agreed())
        // The sleep gives any request time to reach the server before the check that none was
        // sent.
        Thread.sleep(200)
        assertTrue(server.posted(CenterApiServer.DEVICE_SWITCH).isEmpty())
    }

    @Test
    fun laterLaunchSkipsDialogAndStartsAtOnce() {
        // With consent stored beforehand, the dialog is skipped and the SDK is ready as soon as
        // setup returns.
        PreferenceUtils.setFlag("isAgree")
        val activity = start()
        assertNull(ShadowDialog.getLatestDialog())
        assertTrue(DJXSdkHelper.ready)
        assertGoesToMain(activity)
    }

    @Test
    fun deviceSwitchesReportBlockedDeviceAndConfigTurnsSplashOff() {
        server.setDeviceSwitch("agreementTimeoutMode", 1)
        server.setDeviceSwitch("developerMode", 1)
        server.setAdConfig("splashState", 0)
        PreferenceUtils.setFlag("isAgree")
        val activity = start()
        // The blocked-user report is read right after this wait, so the test relies on that report
        // being posted by the time deviceMode is stored.
        waitFor { PreferenceUtils.get(false, "deviceMode") as Boolean }
        // first launch holds, developer options are off: only "7" is reported
        assertEquals(listOf("7"), server.posted(CenterApiServer.BLOCK_UP_USER)[0].getJSONArray("blockType"))
        assertGoesToMain(activity)
        // splashState 0 from the config turns the splash ad off, yet the hand-over to MainActivity
        // still happens.
        assertEquals(0, AdConfigUtils.getSplashState())
        assertNull(activity.splashHelper!!.splashAd)
        // the agreement pages get the server's agreementTimeoutMode
        val agreements = Robolectric.buildActivity(AgreementActivity::class.java).setup().get()
        agreements.findViewById<View>(2131232293).performClick()
        // The agreement page passes the server's agreementTimeoutMode of 1 on to the page it
        // opens.
        assertEquals(1, shadowOf(agreements).nextStartedActivity.getIntExtra("agreementTimeoutMode", 0))
    }

    @Test
    fun configAnswerTurnsOnReviewAndNamesThePlatform() {
        server.setAdConfig("reviewing", 1)
        server.setAdConfig("platformInfo", "oppo")
        PreferenceUtils.setFlag("isAgree")
        assertGoesToMain(start())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.selectTab(4)
        val welfare = main.supportFragmentManager.findFragmentByTag("tab4") as WelfaresFragment
        // reviewing set to 1 hides the welfare tab's line01 row.
        assertEquals(View.GONE, welfare.mBinding.line01.visibility)
        Robolectric.buildActivity(GoldInfoActivity::class.java).setup()
        waitFor { server.posted(CenterApiServer.SAVE_OAID).isNotEmpty() }
        // The platformInfo from the config answer is carried in SAVE_OAID reports.
        assertEquals("oppo", server.posted(CenterApiServer.SAVE_OAID)[0].getString("platform"))
    }

    @Test
    fun unreachableServerStillGoesOnToMain() {
        // Stopping the server before launch makes every request fail.
        server.stop()
        PreferenceUtils.setFlag("isAgree")
        val activity = start()
        assertGoesToMain(activity)
        // The failed config request leaves configJson null, and the start screen hands over
        // anyway.
        assertNull(LCAppcation.appInstance.configJson)
    }
}
