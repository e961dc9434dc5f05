/*
 * Keeps a singleton per-day counter, read from the cache under the current date key, and turns it
 * into reward slots: one slot per 300 counted units, at most 5, minus the rewards already stored
 * for today.
 */
package app.ads.ui;

import app.cache.CacheManager;
import com.talvalix.zqshuadjukan.util.DateFormatter;

import java.util.ArrayList;

public final class AdQuota {
    public static final AdQuota instance = new AdQuota();
    public final ArrayList<DayChangeListener> listeners = new ArrayList<>();
    public DayCountTimer timer;
    public boolean counting;
    public long todayCount;
    // The date that todayCount counts, so a new day starts again from 0.
    public String day;

    public AdQuota() {
        this.counting = false;
        this.day = DateFormatter.format("yyyy-MM-dd");
        this.todayCount = CacheManager.getInstance().mmkv.decodeLong(this.day, 0L);
    }

    public static int getRewardedCount() {
        // Reads today's date key with "1" appended. A stored 950 gives 950 / 300 = 3, and min(3,
        // 5) keeps 3.
        return Math.min((int) CacheManager.getInstance().mmkv.decodeLong(DateFormatter.format("yyyy-MM-dd") + "1", 0L) / 300, 5);
    }

    public final int getRemainingCount() {
        int iRewardedCount = ((int) this.todayCount) / 300;
        if (iRewardedCount >= 5) {
            iRewardedCount = 5;
        }
        // A todayCount of 1600 gives 5 slots after the cap; with 2 already rewarded, this returns
        // 3.
        return iRewardedCount - getRewardedCount();
    }
}
