package com.talvalix.zqshuadjukan.fragment.wode;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.gyf.immersionbar.ImmersionBar;
import com.hfd.common.base.BaseActivity;
import com.talvalix.zqshuadjukan.R;

public class InduceChargeWxCfbActivity extends BaseActivity {

    /**
     * The layout is chosen from the type extra. A value of 1 gives activity_induce_charge_cfb, and
     * any other value or missing extras gives activity_induce_charge_wx. This page has no views or
     * clicks to set up.
     */
    @Override
    public final int setLayout() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.c();
        int color = ContextCompat.getColor(bar.n, R.color.white);
        bar.x.n = color;
        bar.i(true);
        bar.e();
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                return R.layout.activity_induce_charge_cfb;
            } else {
                return R.layout.activity_induce_charge_wx;
            }
        } else {
            return R.layout.activity_induce_charge_wx;
        }
    }

    @Override
    public final void setView() {
    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
    }
}
