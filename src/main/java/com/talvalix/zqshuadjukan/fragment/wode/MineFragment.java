/*
 * Builds the profile tab: init wires each row to a MineClickListener and fills the name and
 * version labels. It also sets the teenage-mode switch from the isTeenage value in MMKV, which
 * defaults to off. onResume reloads the stored gold balance each time the tab resumes and shows it
 * with its cash value at 100000 gold per yuan. The two static helpers let MineClickListener open
 * the history and collection pages through RecordNavigator.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.view.View;

import com.hfd.common.base.BaseClickListener;
import com.talvalix.zqshuadjukan.LCAppcation;
import com.talvalix.zqshuadjukan.base.fragment.BaseBindFragment;
import com.talvalix.zqshuadjukan.databinding.FragmentMineBinding;

import app.cache.CacheManager;
import navigation.RecordNavigator;
import app.monitor.GoldUtil;
import app.ads.ui.AdQuota;

import java.math.BigDecimal;

public class MineFragment extends BaseBindFragment<FragmentMineBinding> implements View.OnClickListener {

    public AdQuota controller;

    @Override
    public final void init() {
        // The controller is created only once, so calling init again keeps the same AdQuota.
        if (controller == null) controller = new AdQuota();
        mBinding.lineYsgl.setOnClickListener(new MineClickListener(this, 0));
        mBinding.lineYjfk.setOnClickListener(new MineClickListener(this, 1));
        mBinding.lineTxtk.setOnClickListener(new MineClickListener(this, 2));
        mBinding.tvWithdrawal.setOnClickListener(new MineClickListener(this, 3));
        mBinding.tvVersion.setText("V"+"1.0.0");
        mBinding.tvName.setText(LCAppcation.appName);

        // 设置观看历史和我的收藏点击事件
        mBinding.llHistory.setOnClickListener(new MineClickListener(this, 4));
        mBinding.llCollect.setOnClickListener(new MineClickListener(this, 5));

        // 初始化青少年模式开关状态
        boolean isTeenageMode = CacheManager.getInstance().mmkv.decodeBool("isTeenage", false);
        mBinding.switcher.setChecked(isTeenageMode);

        // 设置开关切换监听
        mBinding.switcher.setOnClickListener(new BaseClickListener(this, 2));
    }

    @Override
    public final void onClick(View view) {
    }

    @Override
    public final void onResume() {
        super.onResume();
        long gold = GoldUtil.getStoredGold();
        // The price divides with scale 10 and rounding mode 4, which is ROUND_HALF_UP. For gold
        // 12345 it shows =¥0.12345. For 0 it shows =¥0.0, because doubleValue drops the trailing
        // zeros.
        mBinding.tvGold.setText(gold + ""); //元宝余额

        //换算元宝price
        mBinding.tvPrice.setText("=¥" +
                new BigDecimal(Double.toString(gold)).divide(new BigDecimal(Double.toString(100000)), 10, 4).doubleValue()
        );
    }

    public static void openHistoryPage(MineFragment fragment) {
        RecordNavigator.open(fragment.mContext, 0);
    }

    public static void openCollectPage(MineFragment fragment) {
        RecordNavigator.open(fragment.mContext, 1);
    }
}
