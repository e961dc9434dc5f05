/*
 * Shows one switch for information sharing. setView sets the switch from the isSharing value in
 * MMKV, which counts as on when nothing is stored, and setClick hands taps to BaseClickListener
 * with index 3.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.widget.CompoundButton;

import com.hfd.common.base.BaseActivity;
import com.hfd.common.base.BaseClickListener;
import com.talvalix.zqshuadjukan.R;

import app.cache.CacheManager;

public class SharingInformationActivity extends BaseActivity {

    @Override
    public final int setLayout() {
        return R.layout.activity_sharing_information;
    }

    @Override
    public final void setView() {
        // The switch shows the choice that BaseClickListener index 3 stored.
        ((CompoundButton) fvbi(R.id.sharing_switch)).setChecked(CacheManager.getInstance().mmkv.decodeBool("isSharing", true));
    }

    @Override
    public final void setData() {
    }

    @Override
    public final void setClick() {
        fvbi(R.id.sharing_switch).setOnClickListener(new BaseClickListener(this, 3));
    }
}
