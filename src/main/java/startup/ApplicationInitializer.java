package startup;

import android.content.Context;

import com.anythink.core.api.ATSDK;

/**
 * Starts the ad SDK before the first ad request; later calls change nothing.
 */
public final class ApplicationInitializer {

    public static void init(Context context) {
        ATSDK.init(context.getApplicationContext(), "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
    }
}
