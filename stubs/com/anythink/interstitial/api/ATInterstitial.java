// Stand-in for the TopOn ad SDK (com.anythink): interstitial scenarios.
package com.anythink.interstitial.api;

import android.util.Log;

public class ATInterstitial {
    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATInterstitial", "entryAdScenario " + placementId + " " + scenarioId);
    }
}
