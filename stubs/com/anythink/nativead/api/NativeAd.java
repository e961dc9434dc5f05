// Stand-in for the TopOn ad SDK (com.anythink): one served native ad. prepare() counts the
// impression and wires taps: a click view reports a click (and runs the download of an app-download
// ad), the close view reports a dislike.
package com.anythink.nativead.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdRevenueListener;
import com.anythink.dlopt.api.ATAppDownloadListener;

import java.util.ArrayList;
import java.util.List;

public class NativeAd {
    private final Context context;
    private final ATAdInfo adInfo;
    private final ATNativeMaterial material;
    private ATAdRevenueListener revenueListener;
    private ATNativeEventExListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private ATAppDownloadListener downloadListener;
    private ATNativeAdView adView;

    NativeAd(Context context, ATAdInfo adInfo, ATNativeMaterial material) {
        this.context = context;
        this.adInfo = adInfo;
        this.material = material;
    }

    public void setAdRevenueListener(ATAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeEventListener(ATNativeEventExListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    public void setAdDownloadListener(ATAppDownloadListener listener) {
        downloadListener = listener;
    }

    /**
     * Always false in this stub; the real SDK returns true for template-rendered ads.
     */
    public boolean isNativeExpress() {
        return false;
    }

    public ATNativeMaterial getAdMaterial() {
        return material;
    }

    /**
     * Puts the ad into container: selfRenderView for a self-rendered ad, else a view of its own.
     */
    public void renderAdContainer(ATNativeView container, View selfRenderView) {
        adView = new ATNativeAdView(context);
        View content = selfRenderView;
        if (content == null) {
            TextView text = new TextView(context);
            text.setText(material.getTitle());
            content = text;
        } else if (content.getParent() instanceof ViewGroup) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
        adView.addView(content);
        container.addView(adView);
    }

    public void prepare(ATNativeView container, ATNativePrepareExInfo exInfo) {
        if (adView == null) {
            renderAdContainer(container, null);
        }
        List<View> clickViews = new ArrayList<>();
        if (exInfo != null) {
            clickViews.addAll(exInfo.getClickViewList());
            if (exInfo.getCtaView() != null) {
                clickViews.add(exInfo.getCtaView());
            }
            if (exInfo.getCloseView() != null) {
                exInfo.getCloseView().setOnClickListener(v -> {
                    if (dislikeListener != null) {
                        dislikeListener.onAdCloseButtonClick(adView, adInfo);
                    }
                });
            }
        }
        if (clickViews.isEmpty()) {
            clickViews.add(adView);
        }
        for (View view : clickViews) {
            view.setOnClickListener(v -> click());
        }
        if (eventListener != null) {
            eventListener.onAdImpressed(adView, adInfo);
        }
        if (revenueListener != null) {
            revenueListener.onAdRevenuePaid(adInfo);
        }
    }

    /**
     * On an app-download ad, a tap runs the whole download callback sequence at once, with a fixed
     * file name and size, and nothing is downloaded; the real SDK reports progress from an actual
     * download.
     */
    private void click() {
        if (eventListener != null) {
            eventListener.onAdClicked(adView, adInfo);
        }
        if (material.getNativeAdInteractionType() == 1 && downloadListener != null) {
            String file = "sample.apk";
            String app = material.getTitle();
            long total = 1024 * 1024;
            downloadListener.onDownloadStart(adInfo, total, 0, file, app);
            downloadListener.onDownloadUpdate(adInfo, total, total / 2, file, app);
            downloadListener.onDownloadFinish(adInfo, total, file, app);
            downloadListener.onInstalled(adInfo, file, app);
        }
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
        downloadListener = null;
        revenueListener = null;
        if (adView != null && adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView = null;
    }
}
