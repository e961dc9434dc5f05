/*
 * Click handler for the withdrawal screen: action 0 closes it, and any other action makes the
 * clicked view the payment method.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.view.View;

public final class WithdrawalClickListener implements View.OnClickListener {
    // 0: 返回，其它: 选择支付方式
    public final int action;

    public final WithdrawalActivity activity;

    public WithdrawalClickListener(WithdrawalActivity withdrawalActivity, int action) {
        this.action = action;
        this.activity = withdrawalActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Passing the clicked view lets one action code serve all three payment buttons.
                this.activity.selectPayView(view);
                return;
        }
    }
}
