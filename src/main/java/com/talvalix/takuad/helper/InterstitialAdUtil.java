/*
 * Loads and shows one auto-loading interstitial placement for an activity, or for a fragment's
 * activity. loadAd checks that the placement is enabled, initialises auto-loading and registers
 * the placement id. It then shows at once if an ad is ready, or otherwise schedules a delayed step
 * two seconds later. Registered ids are recorded in a map so removePlacements can unregister them.
 */
package com.talvalix.takuad.helper;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATShowConfig;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialAutoAd;
import com.talvalix.zqshuadjukan.base.activity.BaseBindActivity;
import com.talvalix.zqshuadjukan.base.fragment.BaseBindFragment;

import callback.DefaultCallback;
import app.misc.AdConfigUtils;
import app.task.DelayedStep;
import logging.Logger;
import placement.AdPlacement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class InterstitialAdUtil extends BaseAdUtil {

    public final FragmentActivity activity;
    /**
     * Keys are registered placement ids and values are always true, so the map works as a set.
     */
    public final HashMap placementIdMap;
    public final Logger initListener;
    public final InterstitialAdListener interstitialListener;

    public InterstitialAdUtil(BaseBindActivity a) {
        placementIdMap = new HashMap<>();
        initListener = new Logger(11);
        interstitialListener = new InterstitialAdListener();
        this.activity = a;
    }

    public InterstitialAdUtil(BaseBindFragment f) {
        placementIdMap = new HashMap<>();
        initListener = new Logger(11);
        interstitialListener = new InterstitialAdListener();
        // getActivity returns null for a fragment that is not attached, so build this only from an
        // attached fragment.
        this.activity = f.getActivity();
    }

    public final void loadAd(AdPlacement adPlacement) {
        if (!AdConfigUtils.isPlacementEnabled(adPlacement)) {
            return;
        }
        // Init runs on every load. The map put is repeatable because the key is always the same
        // id.
        ATInterstitialAutoAd.init(this.activity, null, this.initListener);
        this.placementIdMap.put("YOUR_INTERSTITIAL_PLACEMENT_ID", true);
        ATInterstitialAutoAd.addPlacementId("YOUR_INTERSTITIAL_PLACEMENT_ID");

        if (ATInterstitialAutoAd.isAdReady("YOUR_INTERSTITIAL_PLACEMENT_ID")) {
            this.showAd();
        } else {
            // A Handler created with no looper argument binds to the calling thread's looper, so
            // loadAd must run on a looper thread such as the main thread.
            new Handler().postDelayed(new DelayedStep(this, 19), 2000L);
        }
    }

    public final void removePlacements() {
        // Each recorded id is removed from auto-loading, but the map entries stay in place.
        Iterator<Map.Entry<String, Boolean>> iterator = placementIdMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Boolean> entry = iterator.next();
            ATInterstitialAutoAd.removePlacementId(entry.getKey());
        }
    }

    public final void showAd() {
        // Entering the scenario before show ties this display to the same scenario id used in the
        // show config.
        ATInterstitial.entryAdScenario("YOUR_INTERSTITIAL_PLACEMENT_ID", "interstitial_ad_show_1");
        ATShowConfig.Builder builder = new ATShowConfig.Builder();
        builder.scenarioId("interstitial_ad_show_1");
        builder.showCustomExt("interstitial_ad_show_custom_ext");
        DefaultCallback callback = new DefaultCallback(17);
        ATInterstitialAutoAd.show(this.activity, "YOUR_INTERSTITIAL_PLACEMENT_ID", builder.build(), this.interstitialListener, callback);
    }
}
