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
        this.fragment.updateTaskProgress();
        this.fragment.updateGoldDisplay();
    }

    /** Listeners of the same fragment are equal, so the fragment is listed once and can leave. */
    @Override
    public final boolean equals(Object other) {
        return other instanceof WelfareTaskListener && ((WelfareTaskListener) other).fragment == fragment;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(fragment);
    }
}
