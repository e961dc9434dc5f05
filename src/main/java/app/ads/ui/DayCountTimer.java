package app.ads.ui;

import android.os.CountDownTimer;

import app.cache.CacheManager;
import com.talvalix.zqshuadjukan.util.DateFormatter;

import java.util.Iterator;

/**
 * A one-second countdown that restarts itself from onFinish, so it runs as a repeating one-second
 * tick.
 */
public final class DayCountTimer extends CountDownTimer {
    public final AdQuota state;

    public DayCountTimer(AdQuota adQuota) {
        super(1000L, 1000L);
        this.state = adQuota;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        AdQuota adQuota = this.state;
        // Only counted ticks add a second, save today's total under today's date key and notify
        // listeners. The first counted tick of a new day starts the total again from 0.
        if (adQuota.counting) {
            String today = DateFormatter.format("yyyy-MM-dd");
            if (!today.equals(adQuota.day)) {
                adQuota.day = today;
                adQuota.todayCount = 0;
            }
            adQuota.todayCount++;
            CacheManager.getInstance().putLong(today, adQuota.todayCount);
            Iterator it = adQuota.listeners.iterator();
            while (it.hasNext()) {
                ((DayChangeListener) it.next()).onDayChanged();
            }
        }
        adQuota.timer.start();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
