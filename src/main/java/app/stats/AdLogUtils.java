package app.stats;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;

/**
 * Logs an ad event: the prefix in sb followed by the ad info, under tag.
 */
public final class AdLogUtils {

    public static void log(ATAdInfo atAdInfo, StringBuilder sb, String tag) {
        sb.append(atAdInfo);
        Log.i(tag, sb.toString());
    }

    public static void appendAndLog(ATAdInfo atAdInfo, StringBuilder sb, String tag) {
        log(atAdInfo, sb, tag);
    }
}
