/*
 * Loads native ads for one placement and displays them in an ATNativeView container. loadAd
 * creates the loader lazily with a LayoutRunnable as its load listener. It then shows a cached ad
 * if one is ready, or requests one sized to the container width. showAd swaps in a fresh ad and
 * destroys the previous one. It wires revenue, event and dislike listeners, plus a download
 * listener for download ads, then renders the ad and makes the container visible. Callers must set
 * activity, adContainer and, for self-rendered ads, adView before calling loadAd.
 */
package com.talvalix.takuad.helper;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATShowConfig;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativeView;
import com.anythink.nativead.api.NativeAd;

import app.stats.AdLogUtils;
import app.ads.log.AdSourceLogger;
import callback.DefaultCallback;
import app.misc.AdConfigUtils;
import startup.ApplicationInitializer;
import layout.LayoutRunnable;
import placement.AdPlacement;
import render.AdMaterialRenderer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class NativeAdUtil extends BaseAdUtil {
    /**
     * Created on the first enabled loadAd and reused afterwards, so it keeps the activity from
     * that first call as its context.
     */
    public ATNative nativeLoader;

    /**
     * Shared with the dislike listener, which clears and hides it when the close button is tapped.
     */
    public ATNativeView adContainer;
    /**
     * Layout that AdMaterialRenderer fills for self-rendered ads; express ads do not use it.
     */
    public View adView;
    public FragmentActivity activity;
    /**
     * The ad currently displayed. showAd replaces and destroys it, and the dislike listener
     * destroys it on close.
     */
    public NativeAd nativeAd;

    public final void loadAd(AdPlacement adPlacement) {
        if (!AdConfigUtils.isPlacementEnabled(adPlacement)) {
            return;
        }
        ATNative loader = this.nativeLoader;
        Context ctx = this.activity;

        // The ad source logger is attached only when the loader is created, so it is set once per
        // instance.
        if (loader == null) {
            this.nativeLoader = new ATNative(ctx, "YOUR_NATIVE_PLACEMENT_ID", new LayoutRunnable(this, 4));
            this.nativeLoader.setAdSourceStatusListener(new AdSourceLogger());
        }
        // A ready cache avoids a network request; checkCache also logs each valid cached ad.
        if (this.checkCache()) {
            this.showAd();
        } else {
            // Request width: the container's width, or the screen width before layout
            int width;
            View container = this.adContainer;
            if (container.getWidth() != 0) {
                width = container.getWidth();
            } else {
                width = ctx.getResources().getDisplayMetrics().widthPixels;
            }
            ApplicationInitializer.init(ctx);
            HashMap<String, Object> localExtra = new HashMap<>();
            AdSizeExtras.put(width, localExtra, "key_width", -2, "key_height");
            // Extras are set before makeAdRequest so they apply to this request.
            this.nativeLoader.setLocalExtra(localExtra);
            this.nativeLoader.makeAdRequest();
        }
    }

    /**
     * Readiness comes from the SDK's ad status. The cache list is read only for logging, and a
     * null list counts as size 0.
     */
    public final boolean checkCache() {
        boolean isReady = this.nativeLoader.checkAdStatus().isReady();
        List<ATAdInfo> adCaches = this.nativeLoader.checkValidAdCaches();
        int adCachesSize = adCaches != null ? adCaches.size() : 0;
        Log.i("NativeAdUtil", "Valid Cahce size:" + adCachesSize);
        if (adCaches != null) {
            Iterator<ATAdInfo> caches = adCaches.iterator();
            while (caches.hasNext()) {
                ATAdInfo adInfo = caches.next();
                AdLogUtils.log(adInfo, new StringBuilder("\nCahce detail:"), "NativeAdUtil");
            }
        }
        return isReady;
    }

    public final void showAd() {
        ATNative.entryAdScenario("YOUR_NATIVE_PLACEMENT_ID", "native_ad_show_1");
        ATNative loader = this.nativeLoader;
        ATShowConfig.Builder builder = new ATShowConfig.Builder();

        builder.scenarioId("native_ad_show_1");
        builder.showCustomExt("native_ad_show_custom_ext");
        // A null result leaves the current ad and the container untouched.
        NativeAd newAd = loader.getNativeAd(builder.build());
        if (newAd != null) {
            NativeAd oldAd = this.nativeAd;
            if (oldAd != null) {
                // The previous ad is destroyed before the field is overwritten; otherwise the
                // reference would be lost with the ad still alive.
                oldAd.destory();
            }

            this.nativeAd = newAd;
            DefaultCallback revenueListener = new DefaultCallback(17);

            newAd.setAdRevenueListener(revenueListener);
            NativeAd currentAd = this.nativeAd;
            NativeAdEventListener eventListener = new NativeAdEventListener(this);

            currentAd.setNativeEventListener(eventListener);
            currentAd = this.nativeAd;
            NativeAdDislikeListener dislikeListener = new NativeAdDislikeListener(this);

            currentAd.setDislikeCallbackListener(dislikeListener);
            ATNativeView container = this.adContainer;

            // The container is cleared before rendering so only the new ad's views remain.
            container.removeAllViews();
            ATNativePrepareExInfo extInfo = null;
            // Express ads render themselves. Self-rendered ads first have adView and extInfo
            // filled from the ad material, and prepare uses extInfo later.
            try {
                extInfo = new ATNativePrepareExInfo();
                if (this.nativeAd.isNativeExpress()) {
                    this.nativeAd.renderAdContainer(container, null);
                } else {
                    AdMaterialRenderer.render(this.activity, this.nativeAd.getAdMaterial(), this.adView, extInfo);
                    this.nativeAd.renderAdContainer(container, this.adView);
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }

            // Interaction type 1: app download ads get their progress shown on the CTA text
            if (!this.nativeAd.isNativeExpress() && this.nativeAd.getAdMaterial().getNativeAdInteractionType() == 1) {
                // Only a TextView CTA can display download state text, so other CTA view types get
                // no download listener.
                if (extInfo.getCtaView() != null && extInfo.getCtaView() instanceof TextView) {
                    TextView ctaView = (TextView) extInfo.getCtaView();
                    NativeAppDownloadListener downloadListener = new NativeAppDownloadListener(this, ctaView);

                    this.nativeAd.setAdDownloadListener(downloadListener);
                }
            }

            // prepare binds the ad to the container using extInfo; for express ads extInfo is the
            // empty object created above.
            this.nativeAd.prepare(container, extInfo);
            container.setVisibility(View.VISIBLE);
        }
    }
}
