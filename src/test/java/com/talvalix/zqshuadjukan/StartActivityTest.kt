/*
 * Checks that a first launch of StartActivity shows the agreement dialog with its title, a message
 * naming the privacy policy, and the confirm label.
 */
package com.talvalix.zqshuadjukan

import android.app.Dialog
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    @Test
    fun firstLaunchShowsAgreementDialog() {
        // Preferences start empty in each Robolectric test, so no consent is stored and the dialog
        // has to appear.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("用户协议与隐私政策", dialog.findViewById<TextView>(R.id.app_title_tv).text.toString())
        assertTrue(dialog.findViewById<TextView>(R.id.message_tv).text.contains("《隐私政策》"))
        assertEquals("同意并继续", dialog.findViewById<TextView>(R.id.app_confirm_tv).text.toString())
    }
}
