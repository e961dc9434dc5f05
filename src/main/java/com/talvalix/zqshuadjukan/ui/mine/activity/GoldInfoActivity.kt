/*
 * Shows the stored gold balance with its value in yuan, and lets the user pick one of five price
 * options and one of three payment methods. init sends every clickable view to onClick. onClick
 * repaints the group of the clicked view through the two companion helpers, and each helper builds
 * a fresh rounded drawable for the selected or unselected look. The selections live only in the
 * backgrounds and icons, and the submit button reads none of them.
 */
package com.talvalix.zqshuadjukan.ui.mine.activity

import android.graphics.Color
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLFrameLayout
import com.talvalix.zqshuadjukan.R
import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity
import com.talvalix.zqshuadjukan.databinding.ActivityGoldInfoBinding
import app.base.DensityUtil
import app.monitor.GoldUtil
import com.talvalix.zqshuadjukan.util.ToastUtil
import insertad.InsertAdHost
import render.NativeAdHost
import placement.AdPlacement
import java.math.BigDecimal

class GoldInfoActivity : BaseBindActivity<ActivityGoldInfoBinding>(), View.OnClickListener, InsertAdHost, NativeAdHost {

    override fun init() {
        // Status bar setup with the top view
        val immersionBar = ImmersionBar.with(this)
        immersionBar.j(mBinding.view)
        val barParams = immersionBar.x
        val barParamValue = barParams.x
        barParams.w = true
        barParams.x = barParamValue
        immersionBar.E = true
        immersionBar.i(false)
        immersionBar.e()
        initInsert(AdPlacement.AD_INSERT_GOLD_INFO)
        initNative(AdPlacement.AD_NATIVE_GOLD_INFO)
        mBinding.llPrice1.setOnClickListener(this)
        mBinding.llPrice2.setOnClickListener(this)
        mBinding.llPrice3.setOnClickListener(this)
        mBinding.llPrice4.setOnClickListener(this)
        mBinding.llPrice5.setOnClickListener(this)
        mBinding.flWechat.setOnClickListener(this)
        mBinding.flAli.setOnClickListener(this)
        mBinding.flCard.setOnClickListener(this)
        mBinding.tvSubmit.setOnClickListener(this)
        val gold = GoldUtil.getStoredGold()
        mBinding.tvGold.text = "" + gold
        val goldValue = gold.toDouble()
        // The yuan value is gold divided by 10000, kept to 10 decimal places with half-up
        // rounding, and going through Double.toString keeps the decimal digits; for example 12345
        // gold gives 1.2345 and shows "¥1.2345", while 0 gold shows "¥0.0".
        mBinding.tvPrice.text = "¥" + ((BigDecimal(java.lang.Double.toString(goldValue)).divide(BigDecimal(java.lang.Double.toString(10000.0)), 10, BigDecimal.ROUND_HALF_UP).toDouble()))
    }

    override fun onClick(v: View?) {
        // `v!!` throws if the view is null, and an id not listed here does nothing.
        when (v!!.id) {
            R.id.tvSubmit -> {
                // The same toast appears on every submit, whatever the balance or selections.
                ToastUtil.show("金币不足")
            }
            R.id.fl_card -> {
                // Each payment branch sets all three backgrounds, so exactly one option looks
                // selected afterwards; the chosen option's icon becomes R.drawable.ali_bg and the
                // other two become R.drawable.wechat_bg.
                setPaymentBackground(mBinding.flWechat, false)
                setPaymentBackground(mBinding.flAli, false)
                setPaymentBackground(mBinding.flCard, true)
                mBinding.ivWechat.setImageResource(R.drawable.wechat_bg)
                mBinding.ivAli.setImageResource(R.drawable.wechat_bg)
                mBinding.ivCard.setImageResource(R.drawable.ali_bg)
            }
            R.id.fl_ali -> {

                setPaymentBackground(mBinding.flWechat, false)
                setPaymentBackground(mBinding.flAli, true)
                setPaymentBackground(mBinding.flCard, false)
                mBinding.ivWechat.setImageResource(R.drawable.wechat_bg)
                mBinding.ivAli.setImageResource(R.drawable.ali_bg)
                mBinding.ivCard.setImageResource(R.drawable.wechat_bg)

            }
            R.id.fl_wechat -> {
                setPaymentBackground(mBinding.flWechat, true)
                setPaymentBackground(mBinding.flAli, false)
                setPaymentBackground(mBinding.flCard, false)
                mBinding.ivWechat.setImageResource(R.drawable.ali_bg)
                mBinding.ivAli.setImageResource(R.drawable.wechat_bg)
                mBinding.ivCard.setImageResource(R.drawable.wechat_bg)
            }
            // All five price options share this branch because the reset below clears every option
            // before the clicked one is marked, so the clicked view always ends up selected.
            R.id.ll_price1, R.id.ll_price2, R.id.ll_price3, R.id.ll_price4, R.id.ll_price5 -> {
                //把所有价格都改为设置默认样式
                setSelectedBackground(mBinding.llPrice1, false)
                setSelectedBackground(mBinding.llPrice2, false)
                setSelectedBackground(mBinding.llPrice3, false)
                setSelectedBackground(mBinding.llPrice4, false)
                setSelectedBackground(mBinding.llPrice5, false)
                //修改当前点击元素样式
                setSelectedBackground(v, true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun setPaymentBackground(layout: BLFrameLayout, isSelected: Boolean) {
            val builder: DrawableCreator.Builder
            if (isSelected) {
                // Selected state
                builder = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(10f))  // Set corner radius
                    .setSolidColor(Color.parseColor("#41454F"))  // Set solid color
                    .setStrokeWidth(DensityUtil.dp2px(1f))  // Set stroke width
                    .setStrokeColor(Color.parseColor("#676B72"))  // Set stroke color
            } else {
                // Unselected state
                builder = DrawableCreator.Builder()
                    .setCornersRadius(DensityUtil.dp2px(10f))  // Set corner radius
                    .setSolidColor(Color.parseColor("#1F242E"))  // Set solid color
            }

            // Set background drawable
            layout.background = builder.build()
        }

        @JvmStatic
        fun setSelectedBackground(view: View, isSelected: Boolean) {
            val builder: DrawableCreator.Builder
            if (isSelected) {
                // Selected state
                builder = DrawableCreator.Builder()
                    .setCornersRadius(
                        DensityUtil.dp2px(
                            10f
                        )
                    )  // Set corner radius
                    .setSolidColor(Color.parseColor("#E53027"))  // Set solid color
            } else {
                // Unselected state
                builder = DrawableCreator.Builder()
                    .setCornersRadius(
                        DensityUtil.dp2px(
                            10f
                        )
                    )  // Set corner radius
                    .setSolidColor(Color.parseColor("#202637"))  // Set solid color
                    .setStrokeWidth(DensityUtil.dp2px(1f))  // Set stroke width
                    .setStrokeColor(Color.parseColor("#676B72"))  // Set stroke color
            }

            // Set background drawable
            view.background = builder.build()
        }
    }
}
