/*
 * Shows the two-option inducement page: setView styles the status bar and finds both rows, and
 * setClick gives each row an InduceChargeAction with index 0 or 1. Both rows open the same
 * follow-up page, but with different layouts. The rows are found only in setView, so setClick must
 * run after it or the fields are null.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hfd.common.base.BaseActivity;
import com.talvalix.zqshuadjukan.R;

public class InduceChargeActivity extends BaseActivity {

    public LinearLayout firstOptionLayout;
    public LinearLayout secondOptionLayout;

    @Override
    public final int setLayout() {
        return R.layout.activity_induce_charge;
    }

    @Override
    public final void setView() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.c();
        int color = ContextCompat.getColor(bar.n, R.color.white);
        bar.x.n = color;
        bar.i(true);
        bar.e();
        firstOptionLayout = (LinearLayout) fvbi(R.id.ll_induce_first);
        secondOptionLayout = (LinearLayout) fvbi(R.id.ll_induce_second);
    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
        firstOptionLayout.setOnClickListener(new InduceChargeAction(this, 0));
        secondOptionLayout.setOnClickListener(new InduceChargeAction(this, 1));
    }
}
