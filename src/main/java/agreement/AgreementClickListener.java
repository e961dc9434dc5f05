package agreement;

import android.app.Dialog;
import android.view.View;

import com.talvalix.zqshuadjukan.StartActivity;

import app.reader.AgreementDialog;
import prefs.PreferenceUtils;

/**
 * Choices of the agreement dialog. 1 (confirm): consent is stored under "isAgree" and the SDKs
 * start, which leads on to the splash. 0 (title): leaves without consent.
 */
public final class AgreementClickListener implements View.OnClickListener {
    public final AgreementDialog holder;
    public final int code;

    public AgreementClickListener(AgreementDialog holder, int code) {
        this.holder = holder;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        StartActivity activity = holder.activity;
        ((Dialog) holder.dialog).dismiss();
        if (code == 1) {
            holder.agreed = true;
            PreferenceUtils.setFlag("isAgree");
            activity.initAdSdks();
        } else {
            activity.finish();
        }
    }
}
