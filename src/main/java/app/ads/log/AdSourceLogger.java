/*
 * Logs each AnyThink ad-source lifecycle callback (attempt, bidding attempt, bidding fill and
 * failure, load fill and failure) as an info line naming the callback, followed by the ad info's
 * string form. Every line uses the same tag, so all six callbacks can be filtered together. The
 * two failure callbacks add a second line with the error's full info.
 */
package app.ads.log;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public final class AdSourceLogger implements ATAdSourceStatusListener {
    /**
     * The simple class name, "AdSourceLogger", used as the tag for every line.
     */
    public final String TAG = AdSourceLogger.class.getSimpleName();

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceAttempt(ATAdInfo aTAdInfo) {
        String s10 = this.TAG;
        Log.i(s10, "onAdSourceAttempt: " + aTAdInfo.toString());
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceBiddingAttempt(ATAdInfo aTAdInfo) {
        String s10 = this.TAG;
        Log.i(s10, "onAdSourceBiddingAttempt: " + aTAdInfo.toString());
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceBiddingFail(ATAdInfo aTAdInfo, AdError adError) {
        String s10 = this.TAG;
        Log.i(s10, "onAdSourceBiddingFail Info: " + aTAdInfo.toString());
        // When the bidding error is null, only the info line is written.
        if (adError != null) {
            Log.i(s10, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
        }
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceBiddingFilled(ATAdInfo aTAdInfo) {
        String s10 = this.TAG;
        Log.i(s10, "onAdSourceBiddingFilled: " + aTAdInfo.toString());
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceLoadFail(ATAdInfo aTAdInfo, AdError adError) {
        String s10 = this.TAG;
        Log.i(s10, "onAdSourceLoadFail Info: " + aTAdInfo.toString());
        Log.i(s10, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
    }

    @Override // com.anythink.core.api.ATAdSourceStatusListener
    public final void onAdSourceLoadFilled(ATAdInfo aTAdInfo) {
        String s10 = this.TAG;
        Log.i(s10, "onAdSourceLoadFilled: " + aTAdInfo.toString());
    }
}
