/*
 * Routes taps on the profile screen by the index MineFragment assigns. The indices are 0
 * agreements, 1 feedback, 2 complaints, 3 withdrawal and 4 watch history, and any other value
 * opens the collection page. Indices 0 to 3 go through the fragment's toClass. Index 4 and the
 * default call MineFragment's static helpers, which open RecordNavigator with 0 or 1.
 */
package com.talvalix.zqshuadjukan.fragment.wode;

import android.view.View;

import com.talvalix.zqshuadjukan.fragment.tools.WithdrawalActivity;

/**
 * @description:自定义点击监听器
 */
public final class MineClickListener implements View.OnClickListener {
    public final int index;
    public final MineFragment source;

    public MineClickListener(MineFragment source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public final void onClick(View view) {
        final MineFragment host = source;
        switch (index) {
            case 0:
                host.toClass(AgreementActivity.class);
                break;
            case 1:
                host.toClass(FeedBackActivity.class);
                break;
            case 2:
                host.toClass(ComplaintActivity.class);
                break;
            case 3:
                host.toClass(WithdrawalActivity.class);
                break;
            case 4:
                MineFragment.openHistoryPage(source);
                break;
            default:
                MineFragment.openCollectPage(source);
                break;
        }
    }
}
