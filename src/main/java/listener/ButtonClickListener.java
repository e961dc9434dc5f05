package listener;

import android.view.View;

import app.monitor.GoldUtil;
import com.talvalix.zqshuadjukan.fragment.tools.WithdrawalActivity;
import com.talvalix.zqshuadjukan.util.ToastUtil;

/**
 * Action 1 is the withdraw button of WithdrawalActivity: the selected amount costs 100000 gold per
 * yuan and is taken from the balance only when the balance covers it.
 */
public final class ButtonClickListener implements View.OnClickListener {
    // 1: 提现
    public final int action;

    public ButtonClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        if (this.action == 1) {
            WithdrawalActivity activity = (WithdrawalActivity) view.getContext();
            long needGold = activity.selectedAmount * 100000L;
            if (GoldUtil.getStoredGold() < needGold) {
                ToastUtil.show("金币不足");
                return;
            }
            GoldUtil.addGold(-needGold);
            ToastUtil.show("提现申请已提交");
            activity.finish();
        }
    }
}
