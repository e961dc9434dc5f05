package app.monitor;

import android.content.Context;

import app.cache.CacheManager;

/**
 * Holds the one gold balance of the app (kept under "gold"), read and written by every page, and
 * the dp conversion of the welfare pages.
 */
public final class GoldUtil {

    public static void addGold(long gold) {
        CacheManager.getInstance().putLong("gold", getStoredGold() + gold);
    }

    public static long getStoredGold() {
        return CacheManager.getInstance().mmkv.decodeLong("gold", 0L);
    }

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
