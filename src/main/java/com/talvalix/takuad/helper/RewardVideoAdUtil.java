/*
 * Loads and shows a single reward video placement for an activity, then notifies the fragment or
 * activity through AdRewardListener. loadAd resets the earned flag and creates the ad and its
 * listener once. It then shows a ready ad or requests one; the listener shows the ad when loading
 * finishes and reports the outcome on close.
 */
package com.talvalix.takuad.helper;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATShowConfig;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.talvalix.zqshuadjukan.base.fragment.BaseBindFragment;

import app.misc.AdConfigUtils;
import placement.AdPlacement;
import reward.AdRewardListener;

import java.util.HashMap;

public final class RewardVideoAdUtil extends BaseAdUtil {

    /**
     * Created lazily on the first enabled loadAd, using the activity set at that time; later calls
     * reuse it.
     */
    public ATRewardVideoAd rewardVideoAd;

    public FragmentActivity activity;

    public BaseBindFragment fragment;
    /**
     * Reset by loadAd and set by the listener when playback ends.
     */
    public boolean rewardEarned;

    public final void loadAd(AdPlacement adPlacement) {
        if (!AdConfigUtils.isPlacementEnabled(adPlacement)) {
            // A disabled placement still notifies the owner, through the same onAdRewarded path as
            // an earned reward.
            dispatchResult(0);
            return;
        }

        this.rewardEarned = false;
        if (this.rewardVideoAd == null) {
            this.rewardVideoAd = new ATRewardVideoAd(this.activity, "YOUR_REWARD_VIDEO_PLACEMENT_ID");
            ATRewardVideoAd ad = this.rewardVideoAd;
            final RewardVideoAdListener rewardVideoListener = new RewardVideoAdListener(this);
            ad.setAdListener(rewardVideoListener);
        }
        boolean isReady = false;
        if (this.rewardVideoAd != null) {
            isReady = this.rewardVideoAd.isAdReady();
        }
        if (isReady) {
            this.showAd();
        } else {
            // When no ad is ready, a load is started, and the listener's loaded callback then
            // calls showAd.
            requestAd();
        }
    }

    public final void requestAd() {
        HashMap params = com.anythink.basead.b.c.i_2.s("user_id", "test_userid_001", "user_custom_data",
                com.anythink.basead.b.c.i_2.o(new StringBuilder("test_userdata_001_YOUR_REWARD_VIDEO_PLACEMENT_ID_")));
        // Local extras are attached before load so they go with this request.
        this.rewardVideoAd.setLocalExtra(params);
        this.rewardVideoAd.load();
    }

    /**
     * The fragment, when set, takes precedence over the activity, and the int argument does not
     * change which callback runs.
     */
    public final void dispatchResult(int i) {
        if (this.fragment != null) {
            if (this.fragment instanceof AdRewardListener) {
                ((AdRewardListener) this.fragment).onAdRewarded();
            }
            return;
        }

        if (this.activity instanceof AdRewardListener) {
            ((AdRewardListener) this.activity).onAdRewarded();
        }
    }

    public final void showAd() {
        // The scenario entry is recorded even when no ad is ready and nothing is shown.
        ATRewardVideoAd.entryAdScenario("YOUR_REWARD_VIDEO_PLACEMENT_ID", "reward_video_ad_show_1");
        boolean ready = false;
        if (this.rewardVideoAd != null) {
            ready = this.rewardVideoAd.isAdReady();
        }

        // Show runs only for a ready ad; otherwise the method does nothing more.
        if (ready) {
            ATShowConfig.Builder builder = new ATShowConfig.Builder();

            builder.scenarioId("reward_video_ad_show_1");
            builder.showCustomExt("reward_video_ad_show_custom_ext");
            this.rewardVideoAd.show(this.activity, builder.build());
        }
    }
}
