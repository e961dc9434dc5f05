/*
 * Shows the agreements screen: setLayout supplies the layout, setView styles the status bar with
 * ImmersionBar and finds four rows, and setClick attaches a handler to each. setClick reads the
 * fields that setView fills, so setView has to run first or the rows are still null. Three rows
 * share AgreementClickListener with indices 0 to 2, and the sharing row goes to FeedBackAction
 * with index 1.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hfd.common.base.BaseActivity;
import com.talvalix.zqshuadjukan.R;

public class AgreementActivity extends BaseActivity {

    public LinearLayout sharingInfoLayout;
    public LinearLayout userAgreementLayout;
    public LinearLayout privacyPolicyLayout;
    public LinearLayout sdkListLayout;

    @Override
    public final int setLayout() {
        return R.layout.activity_agreement;
    }

    @Override
    public final void setView() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.c();
        int color = ContextCompat.getColor(bar.n, R.color.white);
        bar.x.n = color;
        bar.i(true);
        bar.e();
        userAgreementLayout = (LinearLayout) fvbi(R.id.ll_user_agreement);
        privacyPolicyLayout = (LinearLayout) fvbi(R.id.ll_privacy_policy);
        sdkListLayout = (LinearLayout) fvbi(R.id.ll_sdk_list);
        sharingInfoLayout = (LinearLayout) fvbi(R.id.ll_sharing_info);
    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
        userAgreementLayout.setOnClickListener(new AgreementClickListener(this, 0));
        privacyPolicyLayout.setOnClickListener(new AgreementClickListener(this, 1));
        sdkListLayout.setOnClickListener(new AgreementClickListener(this, 2));
        // FeedBackAction's non-zero branch casts its source to AgreementActivity and opens the
        // sharing page. That is why this activity is passed with index 1 here.
        sharingInfoLayout.setOnClickListener(new FeedBackAction(this, 1));
    }
}
