/*
 * Ties one withdrawal amount row to WithdrawalActivity.selectAmount. It keeps the row and its two
 * labels so a click restyles them and reads the amount from the option label.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.view.View;
import android.widget.TextView;

import com.noober.background.view.BLLinearLayout;

public final class AmountOptionClickListener implements View.OnClickListener {
    public final WithdrawalActivity activity;

    public final BLLinearLayout line;

    public final TextView tvOption;

    public final TextView tvGold;

    public AmountOptionClickListener(WithdrawalActivity withdrawalActivity, BLLinearLayout line, TextView tvOption, TextView tvGold) {
        this.activity = withdrawalActivity;
        this.line = line;
        this.tvOption = tvOption;
        this.tvGold = tvGold;
    }

    @Override
    public final void onClick(View view) {
        // The clicked view is ignored; the stored row is used instead.
        this.activity.selectAmount(this.line, this.tvOption, this.tvGold);
    }
}
