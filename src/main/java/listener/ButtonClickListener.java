package listener;

import android.view.View;

import com.talvalix.zqshuadjukan.util.ToastUtil2;

/**
 * Action 1 is the withdraw button of WithdrawalActivity. It holds nothing of the page (no amount,
 * no payment choice) and, like GoldInfoActivity's submit, answers 金币不足.
 */
public final class ButtonClickListener implements View.OnClickListener {
    // 1: 提现
    public final int action;

    public ButtonClickListener(int i) {
        this.action = i;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 1) {
            ToastUtil2.show("金币不足");
        }
    }
}
