/*
 * Withdrawal screen that shows the gold balance and its cash value, and hosts an interstitial and
 * a native ad. The user picks one of four amount rows and one of three payment views. Each choice
 * is single: selectAmount and selectPayView restyle the previous view, style the new one and
 * remember it. The defaults (first amount, WeChat view) are applied through posted runnables, so
 * they run after init returns.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import app.monitor.GoldUtil;
import listener.ButtonClickListener;
import com.noober.background.view.BLLinearLayout;
import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity;
import com.talvalix.zqshuadjukan.databinding.ActivityWithdrawalBinding;
import insertad.InsertAdHost;
import render.NativeAdHost;
import placement.AdPlacement;

public class WithdrawalActivity extends BaseBindActivity<ActivityWithdrawalBinding> implements InsertAdHost, NativeAdHost {

    public BLLinearLayout selectedLayout; // 当前选中的 BLLinearLayout
    public View selectedPayView;          // 当前选中的支付方式

    /**
     * Stays 30 until the posted default or a tap sets it from the chosen row's label.
     */
    public int selectedAmount = 30; // 默认选中 30 元


    @Override
    public final void init() {

        initInsert(AdPlacement.AD_INSERT_GOLD_INFO);
        initNative(AdPlacement.AD_NATIVE_GOLD_INFO);
        //返回
        mBinding.ivBack.setOnClickListener(new WithdrawalClickListener(this, 0));
        mBinding.tvBut.setOnClickListener(new ButtonClickListener(1));
        mBinding.tvWx.setOnClickListener(new WithdrawalClickListener(this, 1));
        mBinding.tvZfb.setOnClickListener(new WithdrawalClickListener(this, 1));
        mBinding.tvYhk.setOnClickListener(new WithdrawalClickListener(this, 1));

        // Posting defers the default payment choice until the view's message queue runs it, after
        // init has finished attaching listeners.
        mBinding.tvWx.post(new WithdrawalPostRunnable(this, 0));






        // 点击事件
        mBinding.line01.setOnClickListener(new AmountOptionClickListener(this, mBinding.line01, mBinding.tv30, mBinding.tvGold01));

        mBinding.line02.setOnClickListener(new AmountOptionClickListener(this, mBinding.line02, mBinding.tv50, mBinding.tvGold02));

        mBinding.line03.setOnClickListener(new AmountOptionClickListener(this, mBinding.line03, mBinding.tv100, mBinding.tvGold03));

        mBinding.line04.setOnClickListener(new AmountOptionClickListener(this, mBinding.line04, mBinding.tv200, mBinding.tvGold04));

        // Also posted, so the first amount row is styled through the same path a tap uses.
        mBinding.line01.post(new WithdrawalPostRunnable(this, 1));
    }


    /**
     * Precondition: the previously selected row's first two children are the option and gold
     * TextViews, because they are cast back to reset their colours.
     */
    public final void selectAmount(BLLinearLayout layout, TextView tvOption, TextView tvGold) {
        // 重置上次选中的样式
        if (selectedLayout != null) {
            GradientDrawable oldBgDrawable = new GradientDrawable();
            oldBgDrawable.setColor(0xFFEFEFEF);
            oldBgDrawable.setCornerRadius(GoldUtil.dpToPx(mContext, 12.0F)); // 12dp圆角
            selectedLayout.setBackground(oldBgDrawable);

            TextView oldOption = (TextView) selectedLayout.getChildAt(0); // 选项
            TextView oldGold = (TextView) selectedLayout.getChildAt(1);   // 金币
            oldOption.setTextColor(Color.BLACK);
            oldGold.setTextColor(0xFF949599);
        }


        // 当前选中项设置背景
        GradientDrawable selectedBgDrawable = new GradientDrawable();
        selectedBgDrawable.setColor(0xFFFFEDED); // 内部填充色
        selectedBgDrawable.setStroke(GoldUtil.dpToPx(mContext, 1.0F), 0xFFFF2D55); // 边框颜色和粗细，1dp
        selectedBgDrawable.setCornerRadius(GoldUtil.dpToPx(mContext, 12.0F)); // 12dp圆角
        layout.setBackground(selectedBgDrawable);

        // 固定文字颜色（选中后不再变黑）
        tvOption.setTextColor(0xFFFF2E55);
        tvGold.setTextColor(0xFFEB738A);


        // 更新当前选中
        selectedLayout = layout;

        // 更新金额
        selectedAmount = Integer.parseInt(tvOption.getText().toString().replace("¥", ""));
        mBinding.tvTx.setText(selectedAmount + "元");
    }




    // 默认选中第一个金额选项
    public static void selectDefaultAmount(WithdrawalActivity activity) {
        ActivityWithdrawalBinding b = activity.mBinding;

        activity.selectAmount(b.line01, b.tv30, b.tvGold01);
    }

    // 默认选中微信支付
    public static void selectWechatPay(WithdrawalActivity activity) {
        ActivityWithdrawalBinding b = activity.mBinding;

        activity.selectPayView(b.tvWx);
    }

    public final void selectPayView(View newView) {

        // The previous view is cast to TextView; only tvWx, tvZfb and tvYhk reach this method,
        // through the click listener and the default runnable.
        if (selectedPayView != null) {
            TextView oldView = (TextView) selectedPayView;
            oldView.setBackgroundResource(0);

            GradientDrawable oldBg = new GradientDrawable();
            oldBg.setColor(0xFFFFFFFF);           // 白底
            oldBg.setStroke(GoldUtil.dpToPx(mContext, 1.0F), 0xFFFFBD73);
            oldBg.setCornerRadius(GoldUtil.dpToPx(mContext, 12.0F));
            oldView.setBackground(oldBg);
        }

        // --- 设置选中状态 ---
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFFFEDDE);
        bg.setStroke(GoldUtil.dpToPx(mContext, 1.0F), 0xFFFFBD73);

        bg.setCornerRadius(GoldUtil.dpToPx(mContext, 12.0F));
        newView.setBackground(bg);

        // 更新当前选中项
        selectedPayView = newView;
    }


    @Override
    public final void onResume() {
        super.onResume();


        // Read again on every resume so gold earned elsewhere is shown, using the welfare page's
        // rate of 100000 gold per yuan.
        long gold = GoldUtil.getStoredGold();
        mBinding.tvGold.setText(gold + "");
        mBinding.tvCash.setText(String.format(" =%.2f元", gold / 100000.0));
    }
}
