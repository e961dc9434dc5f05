/*
 * Routes a throttled tap on the complaint screen by index. Index 0 opens FeedBackActivity with
 * type 1, which puts that page into ad-feedback mode, and any other value opens
 * InduceChargeActivity.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.os.Bundle;

import app.ads.ui.ThrottledClickListener;

public final class ComplaintAction extends ThrottledClickListener {
    public final int index;
    public final ComplaintActivity activity;


    public ComplaintAction(ComplaintActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onThrottledClick() {
        switch (index) {
            case 0:
                Bundle bundle = new Bundle();
                // FeedBackActivity reads this value into feedbackType.
                bundle.putInt("type", 1);
                activity.toClass(FeedBackActivity.class, bundle);
                break;
            default:
                activity.toClass(InduceChargeActivity.class);
                break;
        }
    }
}
