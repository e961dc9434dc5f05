/*
 * Routes taps on the welfare page by action code: 0 opens withdrawal, 1 opens the ad screen, and 2
 * switches the main activity to tab 0. Any other code runs the daily sign-in, which awards gold,
 * stores the streak and redraws the page.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.view.View;

import app.monitor.GoldUtil;
import com.talvalix.zqshuadjukan.util.ToastUtil;

public final class WelfareClickListener implements View.OnClickListener {
    // 0: 提现，1: 看广告，2: 去完成任务，其它: 签到
    public final int action;

    public final WelfaresFragment fragment;

    public WelfareClickListener(WelfaresFragment welfaresFragment, int action) {
        this.action = action;
        this.fragment = welfaresFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.toClass(WithdrawalActivity.class);
                return;
            case 1:
                this.fragment.toClass(AdActivity.class);
                return;
            case 2:
                // mainActivity is assigned in WelfaresFragment.init before this listener is
                // attached to the task button.
                this.fragment.mainActivity.selectTab(0);
                return;
            default:
                WelfaresFragment welfaresFragment = this.fragment;
                // The flag counts only while the last sign-in is today, so a page kept open past
                // midnight takes the new day's sign-in.
                if (welfaresFragment.signedToday && welfaresFragment.daysBetween(welfaresFragment.prefs.getLong("last_sign_time", 0L), System.currentTimeMillis()) == 0) {
                    ToastUtil.show("今日已签到");
                    return;
                }
                // The streak never exceeds 3; signing in with a streak of 3 leaves it at 3.
                welfaresFragment.signDays++;
                if (welfaresFragment.signDays > 3) {
                    welfaresFragment.signDays = 3;
                }
                // The first day of a streak pays 100 gold and later days pay 150. For example, a
                // stored streak of 2 becomes 3 and pays 150.
                long rewardGold = welfaresFragment.signDays == 1 ? 100L : 150L;
                GoldUtil.addGold(rewardGold);
                // Streak, time and flag are stored so the next init can tell whether today is
                // signed and whether the streak broke. The in-memory flag is set as well, so a
                // second tap on the same day is refused.
                welfaresFragment.prefs.edit().putInt("sign_days", welfaresFragment.signDays).apply();
                welfaresFragment.prefs.edit().putLong("last_sign_time", System.currentTimeMillis()).apply();
                welfaresFragment.prefs.edit().putBoolean("today_signed", true).apply();
                welfaresFragment.signedToday = true;
                ToastUtil.show("签到成功 +" + rewardGold + "金币");
                welfaresFragment.updateSignDisplay();
                welfaresFragment.updateGoldDisplay();
                return;
        }
    }
}
