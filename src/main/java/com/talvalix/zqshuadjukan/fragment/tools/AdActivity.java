/*
 * Tracks rewarded-video views on this screen. Each completed view adds 5000 gold, up to five per
 * day. The day's count, the day's gold and the lifetime gold are kept in the "ad_record"
 * preferences. init clears the daily counters when the stored date is not today, then draws the
 * stats. AdClickListener starts a video only while under the cap, and onAdRewarded checks the cap
 * again, updates the three counters and redraws.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.content.SharedPreferences;

import app.monitor.GoldUtil;
import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity;
import com.talvalix.zqshuadjukan.databinding.ActivityAdBinding;
import reward.AdRewardListener;
import com.talvalix.zqshuadjukan.util.ToastUtil;

import java.util.Calendar;

public class AdActivity extends BaseBindActivity<ActivityAdBinding> implements AdRewardListener {

    public SharedPreferences prefs;


    @Override
    public final void init() {
        // 返回按钮
        mBinding.ivBack.setOnClickListener(new AdClickListener(this, 0));

        // 初始化 SharedPreferences
        prefs = getSharedPreferences("ad_record", MODE_PRIVATE);

        // 如果是新的一天，重置次数统计和收益
        Calendar cal = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1. The key is not zero-padded, which does not
        // matter because it is only compared with the value written here.
        String today = cal.get(Calendar.YEAR) + "-" +
                (cal.get(Calendar.MONTH) + 1) + "-" +
                cal.get(Calendar.DAY_OF_MONTH);
        String lastDate = prefs.getString("last_reset_date", "");
        // With no stored date, or on the first open of a new day, the count and today's gold go
        // back to zero while total_ad_gold is kept.
        if (!today.equals(lastDate)) {
            prefs.edit()
                    .putInt("today_ad_count", 0)
                    .putLong("today_ad_gold", 0)
                    .putString("last_reset_date", today)
                    .apply();
        }

        refreshAdStats();

        // 点击广告图片播放视频
        mBinding.ivAdImg.setOnClickListener(new AdClickListener(this, 1));
    }

    @Override
    public final void onAdRewarded() {
        int todayCount = prefs.getInt("today_ad_count", 0);
        // Second check of the daily cap of five, for a reward that arrives after the click-time
        // check passed.
        if (todayCount >= 5) {
            return;
        }

        // 增加次数
        todayCount++;
        prefs.edit().putInt("today_ad_count", todayCount).apply();

        // 累加今日收益
        long todayGold = prefs.getLong("today_ad_gold", 0) + 5000;
        prefs.edit().putLong("today_ad_gold", todayGold).apply();

        // 累加总收益
        long totalGold = prefs.getLong("total_ad_gold", 0) + 5000;
        prefs.edit().putLong("total_ad_gold", totalGold).apply();

        // 增加 5000 金币
        GoldUtil.addGold(5000L);

        refreshAdStats();
    }

    @Override
    public final void onAdNotFinished() {
        ToastUtil.show("广告未看完");
    }

    public final void refreshAdStats() {
        int todayCount = prefs.getInt("today_ad_count", 0);
        long todayGold = prefs.getLong("today_ad_gold", 0);
        long totalGold = prefs.getLong("total_ad_gold", 0);
        // Example: after two rewards today's gold is 10000, so 240000 is shown; Math.max keeps the
        // value from going negative.
        long goldLeft = Math.max(0, 250000 - todayGold); // 还差金币 = 250000 - 今日收益

        mBinding.tvNumber.setText(String.valueOf(todayCount));
        mBinding.tvToday.setText(String.valueOf(todayGold));
        mBinding.tvCumulative.setText(String.valueOf(totalGold));
        mBinding.tvHkhd.setText(String.valueOf(goldLeft));
    }

}
