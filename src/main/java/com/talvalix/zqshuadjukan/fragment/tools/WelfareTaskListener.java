package com.talvalix.zqshuadjukan.fragment.tools;

import app.ads.ui.DayChangeListener;

/**
 * Registered in AdQuota's listener list. On a day change it refreshes task progress and the gold
 * display.
 */
public final class WelfareTaskListener implements DayChangeListener {
    public final WelfaresFragment fragment;

    public WelfareTaskListener(WelfaresFragment welfaresFragment) {
        this.fragment = welfaresFragment;
    }

    @Override
    public final void onDayChanged() {
        WelfaresFragment welfaresFragment = this.fragment;
        welfaresFragment.updateTaskProgress();
        welfaresFragment.updateGoldDisplay();
    }
}
