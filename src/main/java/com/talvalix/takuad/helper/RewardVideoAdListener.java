/*
 * Drives the reward video flow for RewardVideoAdUtil. A finished load triggers the show, playback
 * start reports the ad, playback end marks the reward as earned, and close tells the owner the
 * outcome. Play end and close share the util's rewardEarned flag, which loadAd resets, so close
 * sees whether this ad played to the end. The remaining SDK callbacks, onReward included, are
 * empty.
 */
package com.talvalix.takuad.helper;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoExListener;
import com.talvalix.zqshuadjukan.base.fragment.BaseBindFragment;

import reward.AdRewardListener;

public final class RewardVideoAdListener implements ATRewardVideoExListener {

    public final RewardVideoAdUtil rewardVideoAdUtil;

    public RewardVideoAdListener(RewardVideoAdUtil rewardVideoAdUtil) {
        this.rewardVideoAdUtil = rewardVideoAdUtil;
    }

    @Override
    public final void onAgainReward(ATAdInfo adInfo) {
    }

    @Override
    public final void onAgainRewardFailed(ATAdInfo adInfo) {
    }

    @Override
    public final void onDeeplinkCallback(ATAdInfo adInfo, boolean isDeeplinkSuccess) {

    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo adInfo, ATNetworkConfirmInfo networkConfirmInfo) {

    }

    @Override
    public final void onReward(ATAdInfo adInfo) {

    }

    @Override
    public final void onRewardFailed(ATAdInfo adInfo) {

    }

    @Override
    public final void onRewardedVideoAdAgainPlayClicked(ATAdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdAgainPlayEnd(ATAdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdAgainPlayFailed(AdError adError, ATAdInfo adInfo) {

    }

    @Override
    public final void onRewardedVideoAdAgainPlayStart(ATAdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdClosed(ATAdInfo adInfo) {
        // The flag is true only if play end fired since the last loadAd; closing before the end
        // leaves it false.
        boolean earned = rewardVideoAdUtil.rewardEarned;
        if (earned) {
            rewardVideoAdUtil.dispatchResult(1);
        } else {
            AdRewardListener l;
            // The fragment takes precedence: when one is set, the activity is not notified even if
            // the fragment does not implement AdRewardListener.
            BaseBindFragment fragment = this.rewardVideoAdUtil.fragment;
            if (fragment != null) {
                if (fragment instanceof AdRewardListener) {
                    l = (AdRewardListener) fragment;
                    l.onAdNotFinished();
                }
            } else {
                // With no fragment set, the activity is notified if it implements
                // AdRewardListener.
                FragmentActivity a = rewardVideoAdUtil.activity;
                if (a instanceof AdRewardListener) {
                    l = (AdRewardListener) a;
                    l.onAdNotFinished();
                }
            }
        }
    }

    @Override
    public final void onRewardedVideoAdFailed(AdError adError) {
    }

    @Override
    public final void onRewardedVideoAdLoaded() {
        // A loaded ad is shown at once, so loadAd's request path ends in a show without any
        // further call from the caller.
        rewardVideoAdUtil.showAd();
    }

    @Override
    public final void onRewardedVideoAdPlayClicked(ATAdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayEnd(ATAdInfo adInfo) {
        // The flag is set here rather than in onReward, so reaching the end of playback is what
        // counts as earning the reward.
        rewardVideoAdUtil.rewardEarned = true;
    }

    @Override
    public final void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo adInfo) {
    }

    @Override
    public final void onRewardedVideoAdPlayStart(ATAdInfo adInfo) {
        // Playback start is the reported impression, and that report may also show the complaint
        // dialog.
        BaseAdUtil.reportAdInfo(adInfo);
    }
}
