// Stand-in for the TopOn ad SDK (com.anythink): a splash ad. loadAd() fills at once; show() puts
// the ad (the custom render's view when one is set) into the container, reports it shown and then
// dismissed, and takes it out again.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdMultipleLoadedListener;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.dlopt.api.ATAppDownloadListener;
import com.anythink.nativead.api.ATNativeAdCustomRender;
import com.anythink.nativead.api.ATNativeMaterial;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private ATSplashExListener listener;
    private final int fetchAdTimeout;
    private Map<String, Object> localExtra;
    private ATAdSourceStatusListener sourceStatusListener;
    private ATAdRevenueListener revenueListener;
    private ATAppDownloadListener downloadListener;
    private ATAdMultipleLoadedListener multipleLoadedListener;
    private ATNativeAdCustomRender customRender;
    private ATAdInfo cached;

    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
        this.fetchAdTimeout = fetchAdTimeout;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        this.localExtra = localExtra;
    }

    public void setAdListener(ATSplashExListener listener) {
        this.listener = listener;
    }

    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
        sourceStatusListener = listener;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        downloadListener = listener;
    }

    public void setAdMultipleLoadedListener(ATAdMultipleLoadedListener listener) {
        multipleLoadedListener = listener;
    }

    public void setNativeAdCustomRender(ATNativeAdCustomRender render) {
        customRender = render;
    }

    /**
     * The load fills during the call and never fails, and fetchAdTimeout is never read, so
     * onAdLoadTimeout and onNoAdError never fire here; the real SDK loads over the network and
     * reports timeouts and no-fill through them.
     */
    public void loadAd() {
        ATAdInfo info = new ATAdInfo(placementId, "Splash", 10.0);
        if (sourceStatusListener != null) {
            sourceStatusListener.onAdSourceAttempt(info);
            sourceStatusListener.onAdSourceLoadFilled(info);
        }
        cached = info;
        if (listener != null) {
            listener.onAdLoaded(false);
        }
    }

    public boolean isAdReady() {
        return cached != null;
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

    /**
     * onAdShow and onAdDismiss fire in the same call, with no countdown or wait for the user as in
     * the real SDK.
     */
    public void show(Activity activity, ViewGroup container) {
        ATAdInfo info = cached;
        if (info == null) {
            return;
        }
        cached = null;
        View adView = null;
        if (customRender != null) {
            adView = customRender.getMediationViewFromNativeAd(
                    new ATNativeMaterial("Sample splash", "A sample splash ad", "查看详情", 0), info);
        }
        if (adView != null && container != null) {
            container.addView(adView);
        }
        if (listener != null) {
            listener.onAdShow(info);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(info);
        }
        if (adView != null && container != null) {
            container.removeView(adView);
        }
        if (listener != null) {
            listener.onAdDismiss(info, new ATSplashAdExtraInfo());
        }
    }
}
