package complaint;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.talvalix.zqshuadjukan.fragment.wode.FeedBackActivity;

import holder.ComplaintHolder;

/**
 * Buttons of the ad complaint dialog: 1 opens the ad feedback form (FeedBackActivity type 1);
 * 0 (quit) and 2 (close) only close the dialog.
 */
public final class ComplaintClickListener implements View.OnClickListener {
    public final ComplaintHolder holder;
    public final int code;

    public ComplaintClickListener(ComplaintHolder holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = (Dialog) holder.dialog;
        dialog.dismiss();
        if (code == 1) {
            holder.complained = true;
            Intent intent = new Intent(dialog.getContext(), FeedBackActivity.class);
            intent.putExtra("type", 1);
            dialog.getContext().startActivity(intent);
        }
    }
}
