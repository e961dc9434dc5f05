/*
 * Makes the user-agreement and privacy-policy labels in the agreement dialog tappable. A tap
 * starts WebActivity from the dialog's activity, with extras that choose which page it shows.
 */
package agreement;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.hfd.common.activity.WebActivity;
import com.talvalix.zqshuadjukan.LCAppcation;
import com.talvalix.zqshuadjukan.StartActivity;

import app.reader.AgreementDialog;

/**
 * Tappable 《用户协议》 or 《隐私政策》 in the agreement dialog: opens that page in WebActivity.
 */
public final class AgreementClickSpan extends ClickableSpan {
    public final AgreementDialog holder;
    public final String text;

    public AgreementClickSpan(AgreementDialog holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onClick(View widget) {
        StartActivity activity = holder.activity;
        Intent intent = new Intent(activity, WebActivity.class);
        // Only the exact privacy-policy label picks the privacy page. Any other text falls back to
        // the user agreement.
        boolean privacy = "《隐私政策》".equals(text);
        intent.putExtra("title", privacy ? "隐私政策" : "用户协议");
        intent.putExtra("linkFlag", privacy ? "PrivacyPolicy" : "UserAgreement");
        intent.putExtra("channel", "oppo");
        intent.putExtra("weishiAppId", "YOUR_APP_ID");
        // Both values are read from the application's static fields at tap time, so the current
        // ones are sent.
        intent.putExtra("oaid", LCAppcation.oaid);
        intent.putExtra("agreementTimeoutMode", LCAppcation.agreementTimeoutMode);
        activity.startActivity(intent);
    }
}
