/*
 * Builds GoldInfoActivity with exactly 12345 gold and checks the amount, its price, the restyling
 * of the tapped price and payment options, and the refusal on submit.
 */
package com.talvalix.zqshuadjukan.ui.mine.activity

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import app.monitor.GoldUtil
import com.talvalix.zqshuadjukan.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import server.CenterApiServer

@RunWith(RobolectricTestRunner::class)
class GoldInfoActivityTest {
    /**
     * Reads the solid fill colour of a GradientDrawable background. The cast fails on any other
     * kind of background.
     */
    private fun fill(view: View) = (view.background as GradientDrawable).color!!.defaultColor

    @Test
    fun goldInfoShowsGoldAndRestylesOnTap() {
        CenterApiServer.start()
        // addGold takes a delta, so this sets the stored amount to exactly 12345.
        GoldUtil.addGold(12345 - GoldUtil.getStoredGold())
        val b = Robolectric.buildActivity(GoldInfoActivity::class.java).setup().get().mBinding
        assertEquals("12345", b.tvGold.text.toString())
        // Here 12345 gold is ¥1.2345, which is 10000 gold per yuan.
        assertEquals("¥1.2345", b.tvPrice.text.toString())
        // The tapped option turns red, and the other goes back to dark.
        b.llPrice2.performClick()
        assertEquals(Color.parseColor("#E53027"), fill(b.llPrice2))
        assertEquals(Color.parseColor("#202637"), fill(b.llPrice1))
        b.flAli.performClick()
        assertEquals(Color.parseColor("#41454F"), fill(b.flAli))
        assertEquals(Color.parseColor("#1F242E"), fill(b.flWechat))
        assertEquals(R.drawable.ali_bg, shadowOf(b.ivAli.drawable).createdFromResId)
        assertEquals(R.drawable.wechat_bg, shadowOf(b.ivWechat.drawable).createdFromResId)
        // Even with 12345 gold, submitting with the second price option gives "金币不足" (not enough
        // gold).
        b.tvSubmit.performClick()
        assertEquals("金币不足", ShadowToast.getTextOfLatestToast())
    }
}
