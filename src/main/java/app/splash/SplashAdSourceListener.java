/*
 * Receives per-ad-source bidding and loading callbacks from the AnyThink SDK for a splash ad and
 * only logs them, changing no state. The type set at construction picks the log tag, one of three
 * activity names. Attempt and filled events go through AdLogUtils.appendAndLog with an event
 * prefix and the tag. Failure events write the ad info and the SDK's full error text as two
 * separate Log.i lines.
 */
package app.splash;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import app.stats.AdLogUtils;

public final class SplashAdSourceListener implements ATAdSourceStatusListener {
    // 0: SplashAdShow1Activity, 1: SplashAdShow2Activity, otherwise SplashAdShowSingleActivity
    public final int type;

    /**
     * Any value other than 0 or 1 falls to the SplashAdShowSingleActivity tag; type is final, so
     * an instance keeps one tag for its lifetime.
     */
    public SplashAdSourceListener(int type) {
        this.type = type;
    }

    /**
     * Called as an ad source starts bidding; the prefix names the event so that log lines from all
     * six callbacks can be told apart under one tag.
     */
    @Override
    public void onAdSourceBiddingAttempt(ATAdInfo atAdInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceBiddingAttempt: "), "SplashAdShow1Activity");
                return;
            case 1:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceBiddingAttempt: "), "SplashAdShow2Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceBiddingAttempt: "), "SplashAdShowSingleActivity");
                return;
        }
    }

    /**
     * Bidding succeeded for this source; atAdInfo is handed to AdLogUtils together with the prefix
     * builder.
     */
    @Override
    public void onAdSourceBiddingFilled(ATAdInfo atAdInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceBiddingFilled: "), "SplashAdShow1Activity");
                return;
            case 1:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceBiddingFilled: "), "SplashAdShow2Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceBiddingFilled: "), "SplashAdShowSingleActivity");
                return;
        }
    }

    /**
     * Both arguments are dereferenced directly through toString and getFullErrorInfo, so they must
     * be non-null or the call throws NullPointerException.
     */
    @Override
    public void onAdSourceBiddingFail(ATAdInfo atAdInfo, AdError adError) {
        switch (type) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdSourceBiddingFail Info: "+atAdInfo.toString());
                Log.i("SplashAdShow1Activity", "onAdSourceBiddingFail error: "+adError.getFullErrorInfo());
                return;
            case 1:
                Log.i("SplashAdShow2Activity", "onAdSourceBiddingFail Info: "+atAdInfo.toString());
                Log.i("SplashAdShow2Activity", "onAdSourceBiddingFail error: "+adError.getFullErrorInfo());
                return;
            default:
                Log.i("SplashAdShowSingleActivity", "onAdSourceBiddingFail Info: "+atAdInfo.toString());
                Log.i("SplashAdShowSingleActivity", "onAdSourceBiddingFail error: "+adError.getFullErrorInfo());
                return;
        }
    }

    /**
     * A non-bidding load attempt for an ad source, logged like the bidding attempt but with its
     * own prefix.
     */
    @Override
    public void onAdSourceAttempt(ATAdInfo atAdInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceAttempt: "), "SplashAdShow1Activity");
                return;
            case 1:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceAttempt: "), "SplashAdShow2Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceAttempt: "), "SplashAdShowSingleActivity");
                return;
        }
    }

    /**
     * Load filled for this source; follows the same path as onAdSourceBiddingFilled apart from the
     * prefix.
     */
    @Override
    public void onAdSourceLoadFilled(ATAdInfo atAdInfo) {
        switch (type) {
            case 0:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceLoadFilled: "), "SplashAdShow1Activity");
                return;
            case 1:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceLoadFilled: "), "SplashAdShow2Activity");
                return;
            default:
                AdLogUtils.appendAndLog(atAdInfo, new StringBuilder("onAdSourceLoadFilled: "), "SplashAdShowSingleActivity");
                return;
        }
    }

    /**
     * Same two-line logging and non-null requirement as onAdSourceBiddingFail, with the
     * load-failure prefix.
     */
    @Override
    public void onAdSourceLoadFail(ATAdInfo atAdInfo, AdError adError) {
        switch (type) {
            case 0:
                Log.i("SplashAdShow1Activity", "onAdSourceLoadFail Info: "+atAdInfo.toString());
                Log.i("SplashAdShow1Activity", "onAdSourceLoadFail error: "+adError.getFullErrorInfo());
                return;
            case 1:
                Log.i("SplashAdShow2Activity", "onAdSourceLoadFail Info: "+atAdInfo.toString());
                Log.i("SplashAdShow2Activity", "onAdSourceLoadFail error: "+adError.getFullErrorInfo());
                return;
            default:
                Log.i("SplashAdShowSingleActivity", "onAdSourceLoadFail Info: "+atAdInfo.toString());
                Log.i("SplashAdShowSingleActivity", "onAdSourceLoadFail error: "+adError.getFullErrorInfo());
                return;
        }
    }
}
