/*
 * Deferred default selection posted from WithdrawalActivity.init: action 0 selects the WeChat
 * payment view, and any other action selects the first amount row.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

public final class WithdrawalPostRunnable implements Runnable {
    // 0: 默认选中微信支付，其它: 默认选中第一个金额
    public final int action;

    public final WithdrawalActivity activity;

    public WithdrawalPostRunnable(WithdrawalActivity withdrawalActivity, int action) {
        this.action = action;
        this.activity = withdrawalActivity;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                WithdrawalActivity.selectWechatPay(this.activity);
                return;
            default:
                WithdrawalActivity.selectDefaultAmount(this.activity);
                return;
        }
    }
}
