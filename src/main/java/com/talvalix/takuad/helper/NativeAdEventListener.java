/*
 * Native ad event callbacks that NativeAdUtil.showAd registers on each new ad. Only the impression
 * callback has an effect: it reports the ad through BaseAdUtil.
 */
package com.talvalix.takuad.helper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class NativeAdEventListener implements ATNativeEventExListener {

    public final NativeAdUtil nativeAdUtil;

    public NativeAdEventListener(NativeAdUtil nativeAdUtil) {
        this.nativeAdUtil = nativeAdUtil;
    }

    @Override
    public final void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        // The string is discarded, so a click leads to no report and no state change here.
        atAdInfo.toString();
    }

    @Override
    public final void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        atAdInfo.toString();
        // The impression is where a native ad gets reported, and that report may also show the
        // complaint dialog.
        BaseAdUtil.reportAdInfo(atAdInfo);
    }

    /**
     * Video start, progress and end need no handling here.
     */
    @Override
    public final void onAdVideoEnd(ATNativeAdView atNativeAdView) {
    }

    @Override
    public final void onAdVideoProgress(ATNativeAdView atNativeAdView, int p) {
    }

    @Override
    public final void onAdVideoStart(ATNativeAdView atNativeAdView) {
    }

    @Override
    public final void onDeeplinkCallback(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo, boolean isDeeplinkSuccess) {
        atAdInfo.toString();
    }
}
