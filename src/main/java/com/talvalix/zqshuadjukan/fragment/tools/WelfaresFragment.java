/*
 * Welfare tab page with a daily sign-in on a three-day streak, the gold balance with its cash
 * value, and a 25-minute daily viewing task. init loads the sign-in state from the "welfare_sign"
 * preferences and clears the today flag on a new day. It drops the streak when more than one
 * calendar day has passed since the last sign-in, then draws the page. It also registers a
 * WelfareTaskListener with the shared AdQuota so day changes refresh the task and the gold, and
 * onDestroy removes it. WelfareClickListener reads and writes signDays, signedToday and prefs
 * directly.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.ads.ui.AdQuota;
import app.monitor.GoldUtil;
import com.talvalix.zqshuadjukan.LCAppcation;
import com.talvalix.zqshuadjukan.MainActivity;
import com.talvalix.zqshuadjukan.base.fragment.BaseBindFragment;
import com.talvalix.zqshuadjukan.databinding.FragmentWelfaresBinding;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * 福利
 */
public class WelfaresFragment extends BaseBindFragment<FragmentWelfaresBinding> {


    /**
     * Holds sign_days, last_sign_time and today_signed.
     */
    public SharedPreferences prefs;
    public int signDays = 0;            // 已签到天数
    public boolean signedToday = false; // 是否今天已签到


    @Override
    public final void init() {


        prefs = mContext.getSharedPreferences("welfare_sign", Context.MODE_PRIVATE);

        // 跳转到提现页面
        mBinding.tvWithdrawal.setOnClickListener(new WelfareClickListener(this, 0));

        // In review mode the viewing row is hidden and its button gets no listener.
        if (LCAppcation.appInstance.isReviewing()){
            mBinding.line01.setVisibility(View.GONE);
        } else {
            mBinding.line01.setVisibility(View.VISIBLE);
            //去观看短视频
            mBinding.tvGo.setOnClickListener(new WelfareClickListener(this, 1));
        }


        // Must be set before any tap on the task button, whose handler calls
        // mainActivity.selectTab.
        mainActivity = (MainActivity) getActivity();
        //去完成
        mBinding.tvTaskComplete.setOnClickListener(new WelfareClickListener(this, 2));


        // 读取签到数据
        long lastSignTime = prefs.getLong("last_sign_time", 0);
        long now = System.currentTimeMillis();
        signDays = prefs.getInt("sign_days", 0);
        signedToday = prefs.getBoolean("today_signed", false);

        // 判断是否是同一天
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(lastSignTime);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        // Compares year and day-of-year in local time. With no stored sign-in the time is 0, which
        // is always a different day, so the flag is cleared.
        if (last.get(Calendar.YEAR) != today.get(Calendar.YEAR) ||
                last.get(Calendar.DAY_OF_YEAR) != today.get(Calendar.DAY_OF_YEAR)) {
            // 新的一天重置
            signedToday = false;
            prefs.edit().putBoolean("today_signed", false).apply();
        }

        // 判断是否断签，重置3天周期
        if (daysBetween(lastSignTime, now) > 1) {
            signDays = 0;
            prefs.edit().putInt("sign_days", 0).apply();
        }

        // 更新 UI
        updateSignDisplay();
        updateGoldDisplay();

        // 获取 AdQuota 单例
        taskManager = AdQuota.instance;
        // 添加监听器
        WelfareTaskListener taskListener = new WelfareTaskListener(this);
        ArrayList listeners = taskManager.listeners;
        // contains relies on WelfareTaskListener.equals comparing fragments, so running init again
        // does not register this fragment twice.
        if (!listeners.contains(taskListener)) {
            listeners.add(taskListener);
        }
        updateTaskProgress();


        //签到
        mBinding.tvSignBtn.setOnClickListener(new WelfareClickListener(this, 3));
    }


    public AdQuota taskManager;
    public MainActivity mainActivity;


    // 更新广告任务进度显示
    public final void updateTaskProgress() {
        // AdQuota.todayCount is treated as seconds. For example, 900 shows 15 minutes, and 1530 is
        // clamped to 25 and marks the task done.
        long todaySeconds = taskManager.todayCount; // 当前秒数
        long todayMinutes = todaySeconds / 60;           // 转换为分钟
        if (todayMinutes > 25) todayMinutes = 25;        // 最大 25 分钟

        mBinding.tvDate.setText("观看短剧(" + todayMinutes + "/25)分钟");

        // 如果已完成，则禁用按钮
        if (todayMinutes >= 25) {
            mBinding.tvTaskComplete.setText("已完成");
            mBinding.tvTaskComplete.setEnabled(false);
            mBinding.tvTaskComplete.setClickable(false);
        } else {
            mBinding.tvTaskComplete.setText("去完成");
            mBinding.tvTaskComplete.setEnabled(true);
            mBinding.tvTaskComplete.setClickable(true);
        }
    }

    // 刷新金币显示，保持格式一致
    public final void updateGoldDisplay() {
        long gold = GoldUtil.getStoredGold();
        mBinding.tvGold.setText(gold + "");
        mBinding.tvGolds.setText(gold + "");
        // 100000 gold equals one yuan, so 250000 gold shows " =2.50元".
        mBinding.tvCash.setText(String.format(" =%.2f元", gold / 100000.0));
    }


    /**
     * Counts calendar days in local time, not 24-hour spans, so 23:59 and 00:01 the next morning
     * give 1. Across a year boundary it adds the days left in the start year to the end day. For
     * example, the last day of a 365-day year to the first day of the next gives 365 - 365 + 1 =
     * 1.
     */
    int daysBetween(long start, long end) {
        Calendar startCal = Calendar.getInstance();
        startCal.setTimeInMillis(start);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(end);
        int startYear = startCal.get(Calendar.YEAR);
        int endYear = endCal.get(Calendar.YEAR);
        int startDay = startCal.get(Calendar.DAY_OF_YEAR);
        int endDay = endCal.get(Calendar.DAY_OF_YEAR);
        if (startYear == endYear) {
            return Math.abs(endDay - startDay);
        }
        // 跨年：起始年剩余天数加上结束年已过天数（中间每隔一年至少再加365天）
        return Math.abs(startCal.getActualMaximum(Calendar.DAY_OF_YEAR) - startDay + endDay + 365 * (endYear - startYear - 1));
    }

    public final void updateSignDisplay() {
        // 默认显示所有前三天
        mBinding.tvDay01.setVisibility(View.VISIBLE);
        mBinding.tvDay02.setVisibility(View.VISIBLE);
        mBinding.tvDay03.setVisibility(View.VISIBLE);
        mBinding.ivOk01.setVisibility(View.GONE);
        mBinding.ivOk02.setVisibility(View.GONE);
        mBinding.ivOk03.setVisibility(View.GONE);

        int consecutive = signDays; // 当前已连续签到天数
        mBinding.tvAttendance.setText("已连续签到" + consecutive + "天");

        // From day three on, the row shows relative labels. The two earlier days are always
        // ticked, and today is ticked only after signing.
        if (consecutive >= 3) {
            // 今天+前两天签到
            mBinding.tvDayText01.setText("前天");
            mBinding.tvDayText02.setText("昨天");
            mBinding.tvDayText03.setText("今天");
            mBinding.tvDayText04.setText("明天");

            // 前两天固定签到
            mBinding.ivOk01.setVisibility(View.VISIBLE);
            mBinding.ivOk02.setVisibility(View.VISIBLE);
            mBinding.tvDay01.setVisibility(View.GONE);
            mBinding.tvDay02.setVisibility(View.GONE);

            // 今天状态
            if (signedToday) {
                mBinding.ivOk03.setVisibility(View.VISIBLE);
                mBinding.tvDay03.setVisibility(View.GONE);
            } else {
                mBinding.ivOk03.setVisibility(View.GONE);
                mBinding.tvDay03.setVisibility(View.VISIBLE);
            }

        } else {
            // 显示 1~4 天
            mBinding.tvDayText01.setText("1天");
            mBinding.tvDayText02.setText("2天");
            mBinding.tvDayText03.setText("3天");
            mBinding.tvDayText04.setText("4天");

            // 根据已签到天数显示打钩或日期
            if (consecutive >= 1) {
                mBinding.ivOk01.setVisibility(View.VISIBLE);
                mBinding.tvDay01.setVisibility(View.GONE);
            }
            if (consecutive >= 2) {
                mBinding.ivOk02.setVisibility(View.VISIBLE);
                mBinding.tvDay02.setVisibility(View.GONE);
            }
        }

        // 签到按钮文字
        if (signedToday) {
            mBinding.tvSignBtn.setText("今日已签到");
            mBinding.tvSignBtn.setEnabled(false);
        } else {
            mBinding.tvSignBtn.setText("立即签到领金币");
            mBinding.tvSignBtn.setEnabled(true);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (taskManager != null) {
            // A new listener can remove the registered one because equality is by fragment.
            taskManager.listeners.remove(new WelfareTaskListener(this));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        updateGoldDisplay();

        // taskManager is set only in init, so progress is refreshed only after init has run.
        if (taskManager != null) {
            updateTaskProgress();
        }
    }

}
