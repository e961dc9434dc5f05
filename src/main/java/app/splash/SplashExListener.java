/*
 * Receives the splash ad's lifecycle callbacks from the AnyThink SDK (load, show, click, dismiss,
 * deeplink, download confirm and no-ad) and only logs them. The type field picks the tag: 0 uses
 * SplashAdShow1Activity and every other value uses SplashAdShowUtils. Click, dismiss, show and
 * download-confirm go through AdLogUtils.appendAndLog with an event prefix. Timeout, loaded,
 * deeplink and no-ad events call Log.i directly.
 */
package app.splash;

import android.content.Context;
import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;

import app.stats.AdLogUtils;

public final class SplashExListener implements ATSplashExListener {
    // 0: logs under SplashAdShow1Activity, otherwise under SplashAdShowUtils
    public final int type;

    /**
     * Only 0 is tested, so 1 and any other value share the SplashAdShowUtils tag.
     */
    public SplashExListener(int type) {
        this.type = type;
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdClick---------:"), "SplashAdShow1Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdClick---------:"), "SplashAdShowUtils");
                return;
        }
    }

    /**
     * extraInfo is not logged; only atAdInfo reaches AdLogUtils.
     */
    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo extraInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdDismiss---------:"), "SplashAdShow1Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdDismiss---------:"), "SplashAdShowUtils");
                return;
        }
    }

    /**
     * There is no ad info to pass, so this writes a fixed message straight to Log.i.
     */
    @Override
    public void onAdLoadTimeout() {
        switch (type) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdLoadTimeout---------");
                return;
            default:
                Log.i("SplashAdShowUtils", "onAdLoadTimeout---------");
                return;
        }
    }

    /**
     * isTimeout is appended to the message, so one log line shows both the load and whether the
     * SDK reported it as timed out.
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
        switch (type) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdLoaded---------isTimeout:" + isTimeout);
                return;
            default:
                Log.i("SplashAdShowUtils", "onAdLoaded---------isTimeout:" + isTimeout);
                return;
        }
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdShow---------:"), "SplashAdShow1Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdShow---------:"), "SplashAdShowUtils");
                return;
        }
    }

    /**
     * atAdInfo is turned into text with toString, so it must be non-null; isSuccess follows it on
     * the same line.
     */
    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        switch (type) {
            case 0:
                Log.i("SplashAdShow1Activity", "onDeeplinkCallback---------："+atAdInfo.toString()+" isSuccess = "+isSuccess);
                return;
            default:
                Log.i("SplashAdShowUtils", "onDeeplinkCallback---------："+atAdInfo.toString()+" isSuccess = "+isSuccess);
                return;
        }
    }

    /**
     * Only atAdInfo is passed to AdLogUtils and context and entity are not read, so the text after
     * the "entity = " prefix comes from the ad info.
     */
    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo entity) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onDownloadConfirm--------- entity = "), "SplashAdShow1Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onDownloadConfirm--------- entity = "), "SplashAdShowUtils");
                return;
        }
    }

    /**
     * Calls getFullErrorInfo on adError, which must therefore be non-null.
     */
    @Override
    public void onNoAdError(AdError adError) {
        switch (type) {
            case 0:
                Log.i("SplashAdShow1Activity", "onNoAdError---------:" + adError.getFullErrorInfo());
                return;
            default:
                Log.i("SplashAdShowUtils", "onNoAdError---------:" + adError.getFullErrorInfo());
                return;
        }
    }
}
