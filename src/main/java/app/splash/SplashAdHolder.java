/*
 * Plain pair of a StartActivity and an ATSplashAd, both public and mutable, with no behavior of
 * its own.
 */
package app.splash;

import com.anythink.splashad.api.ATSplashAd;
import com.talvalix.zqshuadjukan.StartActivity;

public final class SplashAdHolder {
  public StartActivity startActivity;
  public ATSplashAd splashAd;
}
