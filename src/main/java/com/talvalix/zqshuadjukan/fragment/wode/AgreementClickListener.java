/*
 * Opens a WebActivity for one of three agreement documents, chosen by the index given at
 * construction. Each branch builds a Bundle with a title, a linkFlag naming the document, a
 * channel and an app id. It adds the current oaid and agreementTimeoutMode from LCAppcation and
 * passes the Bundle to the host's toClass.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.os.Bundle;
import android.view.View;

import com.hfd.common.activity.WebActivity;
import com.hfd.common.base.BaseActivity;
import com.talvalix.zqshuadjukan.LCAppcation;

/**
 * @description:自定义点击监听器
 */
public final class AgreementClickListener implements View.OnClickListener {
    /**
     * Selects the document: 0 is the user agreement, 1 the privacy policy and any other value the
     * SDK list. AgreementActivity passes 0, 1 and 2.
     */
    public final int index;
    public final AgreementActivity activity;


    public AgreementClickListener(AgreementActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only toClass with a Bundle is called on host, and BaseActivity provides it.
        final BaseActivity host = activity;

        switch (index) {
            case 0:
                Bundle bundle = new Bundle();
                bundle.putString("title", "用户协议");
                bundle.putString("linkFlag", "UserAgreement");
                bundle.putString("channel", "oppo");
                bundle.putString("weishiAppId", "YOUR_APP_ID");
                // oaid and agreementTimeoutMode are read from LCAppcation at click time, so each click
                // sends their current values.
                bundle.putString("oaid", LCAppcation.oaid);
                bundle.putInt("agreementTimeoutMode", LCAppcation.agreementTimeoutMode);
                host.toClass(WebActivity.class, bundle);
                break;
            case 1:
                Bundle bundle2 = new Bundle();
                bundle2.putString("title", "隐私政策");
                bundle2.putString("linkFlag", "PrivacyPolicy");
                bundle2.putString("channel", "oppo");
                bundle2.putString("weishiAppId", "YOUR_APP_ID");
                bundle2.putString("oaid", LCAppcation.oaid);
                bundle2.putInt("agreementTimeoutMode", LCAppcation.agreementTimeoutMode);
                host.toClass(WebActivity.class, bundle2);
                break;
            // Every index other than 0 and 1 falls through to here, so an out-of-range index opens
            // the SDK list rather than doing nothing.
            default:
                Bundle bundle3 = new Bundle();
                bundle3.putString("title", "SDK共享清单");
                bundle3.putString("linkFlag", "SDKAgreement");
                bundle3.putString("channel", "oppo");
                bundle3.putString("weishiAppId", "YOUR_APP_ID");
                bundle3.putString("oaid", LCAppcation.oaid);
                bundle3.putInt("agreementTimeoutMode", LCAppcation.agreementTimeoutMode);
                host.toClass(WebActivity.class, bundle3);
                break;
        }
    }
}
