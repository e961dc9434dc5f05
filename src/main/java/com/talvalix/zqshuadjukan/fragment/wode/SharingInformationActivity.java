package com.talvalix.zqshuadjukan.fragment.wode;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;

public class SharingInformationActivity extends BaseActivity {

    @Override
    public final int setLayout() {
        return 2131427364;
    }

    @Override
    public final void setView() {

    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
        // This one view is the page's only interaction, and BaseClickListener index 3 handles it.
        fvbi(2131233292).setOnClickListener(new BaseClickListener(this, 3));
    }
}
