// Stand-in for the TopOn ad SDK (com.anythink): auto-loaded interstitials. An added placement
// loads at once; a show plays through and the placement loads again.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATShowConfig;

import java.util.LinkedHashSet;
import java.util.Set;

public class ATInterstitialAutoAd {
    static final Set<String> READY = new LinkedHashSet<>();
    static ATInterstitialAutoLoadListener loadListener;

    public static void init(Context context, String[] placementIds, ATInterstitialAutoLoadListener listener) {
        loadListener = listener;
        if (placementIds != null) {
            addPlacementId(placementIds);
        }
    }

    /**
     * Each added placement counts as loaded at once in this stub, and onInterstitialAutoLoaded
     * fires during the call, whereas the real SDK loads over the network and can report
     * onInterstitialAutoLoadFail, which this stub never calls.
     */
    public static void addPlacementId(String... placementIds) {
        for (String id : placementIds) {
            READY.add(id);
            if (loadListener != null) {
                loadListener.onInterstitialAutoLoaded(id);
            }
        }
    }

    public static void removePlacementId(String placementId) {
        READY.remove(placementId);
    }

    public static boolean isAdReady(String placementId) {
        return READY.contains(placementId);
    }

    public static void show(Activity activity, String placementId, ATShowConfig showConfig,
                            ATInterstitialAutoEventListener listener, ATAdRevenueListener revenueListener) {
        if (!READY.remove(placementId)) {
            return;
        }
        ATAdInfo info = new ATAdInfo(placementId, "Interstitial", 8.0);
        listener.onInterstitialAdShow(info);
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(info);
        }
        listener.onInterstitialAdVideoStart(info);
        listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
        // auto-load: the placement is filled again for the next show
        addPlacementId(placementId);
    }
}
