/*
 * Opens InduceChargeWxCfbActivity from the inducement menu. Index 0 sends no extras, so that page
 * uses its wx layout, and any other index passes type 1, which selects the cfb layout.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.os.Bundle;

import app.ads.ui.ThrottledClickListener;

/**
 * @description:自定义点击监听器
 */
public final class InduceChargeAction extends ThrottledClickListener {

    public final int index;
    public final InduceChargeActivity activity;

    public InduceChargeAction(InduceChargeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        final InduceChargeActivity host = activity;

        switch (index) {
            case 0:
                host.toClass(InduceChargeWxCfbActivity.class);
                break;
            // Every index other than 0 lands here.
            default:
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                host.toClass(InduceChargeWxCfbActivity.class, bundle);
                break;
        }
    }
}
