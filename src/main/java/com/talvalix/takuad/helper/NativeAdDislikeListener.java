/*
 * Handles the close button on a native ad: it clears and hides the container of the owning
 * NativeAdUtil and destroys that util's current ad.
 */
package com.talvalix.takuad.helper;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeView;

public final class NativeAdDislikeListener extends ATNativeDislikeListener {

    public final NativeAdUtil nativeAdUtil;

    public NativeAdDislikeListener(NativeAdUtil nativeAdUtil) {
        this.nativeAdUtil = nativeAdUtil;
    }

    @Override
    public final void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo atAdInfo) {
        // Nothing happens if no ad has been shown yet.
        if (nativeAdUtil.nativeAd != null) {
            ATNativeView container = nativeAdUtil.adContainer;
            container.removeAllViews();
            container.setVisibility(View.GONE);
            nativeAdUtil.nativeAd.destory();
        }
    }
}
