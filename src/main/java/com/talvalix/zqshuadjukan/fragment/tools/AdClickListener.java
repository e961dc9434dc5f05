/*
 * Click handler for the ad screen: action 0 closes it, and any other action starts the rewarded
 * video unless five ads are already counted for today.
 */
package com.talvalix.zqshuadjukan.fragment.tools;

import android.view.View;

import placement.AdPlacement;
import com.talvalix.zqshuadjukan.util.ToastUtil;

public final class AdClickListener implements View.OnClickListener {
    // 0: 返回，其它: 播放激励视频
    public final int action;

    public final AdActivity activity;

    public AdClickListener(AdActivity adActivity, int action) {
        this.action = action;
        this.activity = adActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.finish();
                return;
            default:
                // Reads the same counter that onAdRewarded raises, so the limit toast appears once
                // the fifth reward is recorded.
                int todayCount = this.activity.prefs.getInt("today_ad_count", 0);
                if (todayCount >= 5) {
                    ToastUtil.show("今日广告已达上限");
                    return;
                } else {
                    this.activity.initRewardedVideo(AdPlacement.AD_REWARD_VIDEO_DJ);
                    return;
                }
        }
    }
}
