package com.talvalix.zqshuadjukan.fragment.wode;

import android.widget.CompoundButton;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.tencent.mmkv.MMKV;

import app.cache.CacheManager;

public class SharingInformationActivity extends BaseActivity {

    @Override
    public final int setLayout() {
        return 2131427364;
    }

    @Override
    public final void setView() {
        // The switch shows the choice that BaseClickListener index 3 stored.
        ((CompoundButton) fvbi(2131233292)).setChecked(((MMKV) CacheManager.getInstance().mmkv).decodeBool("isSharing", true));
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
