/*
 * Every kind other than 19 and 22 takes the splash path, so the target must then be a
 * SplashAdHolder. On that path run either shows a ready ad with this object as its listener or
 * moves straight to MainActivity. The listener callbacks pass each event to the SplashExListener,
 * and dismiss or a no-ad error then calls toMain. The done flag makes that hand-over happen only
 * once.
 */
package app.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.talvalix.takuad.helper.InterstitialAdUtil;
import com.talvalix.zqshuadjukan.MainActivity;
import com.talvalix.zqshuadjukan.StartActivity;
import com.talvalix.zqshuadjukan.ui.drama.activity.DramaDetailPlayActivity;

import app.splash.SplashAdHolder;
import app.splash.SplashExListener;

/**
 * Delayed steps of the ad helpers, chosen by kind. 19: show the interstitial of an
 * InterstitialAdUtil. 22: hide the ICP number of a DramaDetailPlayActivity. 23: splash hand-over
 * of a SplashAdHolder - show the loaded splash ad and go on to MainActivity once it is dismissed
 * or fails, or at once when no ad is ready. As the splash ad's listener it logs the events through
 * SplashExListener too.
 */
public final class DelayedStep implements Runnable, ATSplashExListener {
    public final Object target;
    public final int kind;
    private final SplashExListener log = new SplashExListener(1);
    /**
     * Set by toMain, so a second callback, such as a dismiss after a no-ad error, does not start
     * MainActivity twice.
     */
    private boolean done;

    public DelayedStep(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 19) {
            ((InterstitialAdUtil) target).showAd();
            return;
        }
        if (kind == 22) {
            ((DramaDetailPlayActivity) target).mBinding.tvContent.setVisibility(View.GONE);
            return;
        }
        SplashAdHolder holder = (SplashAdHolder) target;
        StartActivity activity = holder.startActivity;
        ATSplashAd splashAd = holder.splashAd;
        // A start screen that is already finishing gets neither an ad nor a launch of
        // MainActivity.
        if (activity.isFinishing()) {
            return;
        }
        if (splashAd != null && splashAd.isAdReady()) {
            // The listener is set before show so that the dismiss and failure callbacks reach
            // toMain.
            splashAd.setAdListener(this);
            splashAd.show(activity, (ViewGroup) activity.findViewById(android.R.id.content));
        } else {
            toMain();
        }
    }

    private void toMain() {
        StartActivity activity = ((SplashAdHolder) target).startActivity;
        // Checks done as well as isFinishing, because both onNoAdError and onAdDismiss lead here.
        if (done || activity.isFinishing()) {
            return;
        }
        done = true;
        // Finishing the start screen after the launch keeps it out of the back stack.
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }

    @Override
    public void onAdLoaded(boolean isTimeout) {
        log.onAdLoaded(isTimeout);
    }

    @Override
    public void onAdLoadTimeout() {
        log.onAdLoadTimeout();
    }

    @Override
    public void onNoAdError(AdError adError) {
        log.onNoAdError(adError);
        toMain();
    }

    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        log.onAdShow(atAdInfo);
    }

    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        log.onAdClick(atAdInfo);
    }

    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, ATSplashAdExtraInfo extraInfo) {
        log.onAdDismiss(atAdInfo, extraInfo);
        toMain();
    }

    @Override
    public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
        log.onDeeplinkCallback(atAdInfo, isSuccess);
    }

    @Override
    public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo networkConfirmInfo) {
        log.onDownloadConfirm(context, atAdInfo, networkConfirmInfo);
    }
}
