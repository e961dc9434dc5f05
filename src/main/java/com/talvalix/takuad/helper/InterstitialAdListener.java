/*
 * Auto-load interstitial callbacks that log each SDK event under the InsertAdUtil tag and report
 * the ad to the backend when it is shown. InterstitialAdUtil passes its one instance to every show
 * call.
 */
package com.talvalix.takuad.helper;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialAutoEventListener;

import app.stats.AdLogUtils;

public final class InterstitialAdListener extends ATInterstitialAutoEventListener {
    @Override
    public final void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isDeeplinkSuccess) {
        // Deeplink results are logged with the ad info and the success flag; nothing else happens.
        Log.i("InsertAdUtil", "onDeeplinkCallback:\n" + atAdInfo.toString() + "| isSuccess:" + isDeeplinkSuccess);
    }

    @Override
    public final void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
        // The download confirmation is only logged here.
        AdLogUtils.log(atAdInfo, new StringBuilder("onDownloadConfirm:\n"), "InsertAdUtil");
    }

    @Override
    public final void onInterstitialAdClicked(ATAdInfo entity) {
        AdLogUtils.log(entity, new StringBuilder("onInterstitialAdClicked:"), "InsertAdUtil");
    }

    @Override
    public final void onInterstitialAdClose(ATAdInfo entity) {
        AdLogUtils.log(entity, new StringBuilder("onInterstitialAdClose:"), "InsertAdUtil");
    }

    @Override
    public final void onInterstitialAdShow(ATAdInfo entity) {
        // Show is the impression point. After logging, reportAdInfo sends the ad data and may also
        // bring up the complaint dialog.
        Log.i("InsertAdUtil", "onInterstitialAdShow1111111111:" + entity.toString());
        BaseAdUtil.reportAdInfo(entity);
    }

    @Override
    public final void onInterstitialAdVideoEnd(ATAdInfo entity) {
        AdLogUtils.log(entity, new StringBuilder("onInterstitialAdVideoEnd:"), "InsertAdUtil");
    }

    @Override
    public final void onInterstitialAdVideoError(AdError adError) {
        // Video errors carry no ad info, so only the SDK's full error text is logged.
        Log.i("InsertAdUtil", "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
    }

    @Override
    public final void onInterstitialAdVideoStart(ATAdInfo entity) {
        AdLogUtils.log(entity, new StringBuilder("onInterstitialAdVideoStart:"), "InsertAdUtil");
    }
}
