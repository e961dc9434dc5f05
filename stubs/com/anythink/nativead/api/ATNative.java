// Stand-in for the TopOn ad SDK (com.anythink): native ad loader. A request fills at once with one
// self-rendered app-download ad, which getNativeAd hands out once.
package com.anythink.nativead.api;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATShowConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ATNative {
    private final Context context;
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private ATAdSourceStatusListener sourceStatusListener;
    private Map<String, Object> localExtra;
    private ATAdInfo cached;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void entryAdScenario(String placementId, String scenarioId) {
        Log.i("ATNative", "entryAdScenario " + placementId + " " + scenarioId);
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    /**
     * The request fills during the call and never fails in this stub, so onNativeAdLoadFail is
     * never called; the real SDK loads over the network and reports the result later.
     */
    public void makeAdRequest() {
        ATAdInfo info = new ATAdInfo(placementId, "Native", 5.0);
        if (sourceStatusListener != null) {
            sourceStatusListener.onAdSourceAttempt(info);
            sourceStatusListener.onAdSourceLoadFilled(info);
        }
        cached = info;
        if (listener != null) {
            listener.onNativeAdLoaded();
        }
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(cached != null);
    }

    public List<ATAdInfo> checkValidAdCaches() {
        List<ATAdInfo> caches = new ArrayList<>();
        if (cached != null) {
            caches.add(cached);
        }
        return caches;
    }

    public NativeAd getNativeAd(ATShowConfig showConfig) {
        if (cached == null) {
            return null;
        }
        ATAdInfo info = cached;
        cached = null;
        return new NativeAd(context, info,
                new ATNativeMaterial("Sample app", "A sample app to download", "立即下载", 1));
    }
}
