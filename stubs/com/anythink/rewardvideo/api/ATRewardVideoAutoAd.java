// Stand-in for the TopOn ad SDK (com.anythink): the auto-loading rewarded video's readiness check,
// true while a video of the placement is loaded and not yet shown.
package com.anythink.rewardvideo.api;

public class ATRewardVideoAutoAd {
    public static boolean isAdReady(String placementId) {
        return ATRewardVideoAd.loaded.contains(placementId);
    }
}
