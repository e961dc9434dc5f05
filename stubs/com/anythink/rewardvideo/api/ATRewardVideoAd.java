// Stand-in for the TopOn ad SDK (com.anythink): a rewarded video. load() fills at once; show()
// plays the video to its end, grants the reward and closes.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoExListener listener;
    // placements with a loaded video, kept across ad objects as the SDK's cache is
    static final Set<String> loaded = new HashSet<>();

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATRewardVideoAd", "entryAdScenario " + placementId + " " + scenarioId);
    }

    public void setAdListener(ATRewardVideoExListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** True while a video of the placement is loaded and not yet shown. */
    public boolean isAdReady() {
        return loaded.contains(placementId);
    }

    public void load() {
        loaded.add(placementId);
        if (listener != null) {
            listener.onRewardedVideoAdLoaded();
        }
    }

    public void show(Activity activity, ATShowConfig showConfig) {
        if (!loaded.remove(placementId)) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, "RewardedVideo", 20.0);
        if (listener != null) {
            listener.onRewardedVideoAdPlayStart(info);
            listener.onReward(info);
            listener.onRewardedVideoAdPlayEnd(info);
            listener.onRewardedVideoAdClosed(info);
        }
    }
}
