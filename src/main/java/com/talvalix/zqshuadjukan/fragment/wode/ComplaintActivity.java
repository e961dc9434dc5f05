/*
 * Shows the complaint menu with two rows: setView styles the status bar and finds the rows, and
 * setClick wires them to ComplaintAction. Index 0 makes the ad complaint row lead to ad feedback,
 * and index 1 makes the inducement row open InduceChargeActivity. setClick needs setView to have
 * run first, or the fields are still null.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hfd.common.base.BaseActivity;
import com.talvalix.zqshuadjukan.R;

public class ComplaintActivity extends BaseActivity {

    public LinearLayout adComplaintLayout;
    public LinearLayout inducementLayout;

    @Override
    public final int setLayout() {
        return R.layout.activity_complaint;
    }

    @Override
    public final void setView() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.c();
        int color = ContextCompat.getColor(bar.n, R.color.white);
        bar.x.n = color;
        bar.i(true);
        bar.e();
        adComplaintLayout = (LinearLayout) fvbi(R.id.ll_ad_complaint);
        inducementLayout = (LinearLayout) fvbi(R.id.ll_inducement);
    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
        adComplaintLayout.setOnClickListener(new ComplaintAction(this, 0));

        inducementLayout.setOnClickListener(new ComplaintAction(this, 1));
    }
}
