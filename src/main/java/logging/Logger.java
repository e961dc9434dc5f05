/*
 * An auto-load listener for interstitial placements that only writes log lines. A successful load
 * logs the placement id. A failed load also logs the ad network's full error text.
 */
package logging;

import android.util.Log;

import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoLoadListener;

/**
 * Logs the auto-load results of interstitial placements under "InsertAdUtil".
 */
public final class Logger implements ATInterstitialAutoLoadListener {
    public final int kind;

    public Logger(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInterstitialAutoLoaded(String placementId) {
        Log.i("InsertAdUtil", "PlacementId:" + placementId + ": onInterstitialAutoLoaded");
    }

    @Override
    public void onInterstitialAutoLoadFail(String placementId, AdError adError) {
        // The error text starts on its own line after the placement id.
        Log.i("InsertAdUtil", "PlacementId:" + placementId + ": onInterstitialAutoLoadFail:\n" + adError.getFullErrorInfo());
    }
}
