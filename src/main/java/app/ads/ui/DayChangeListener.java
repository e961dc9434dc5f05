/*
 * Callback run by DayCountTimer after each counted second is saved.
 */
package app.ads.ui;

public interface DayChangeListener {
    void onDayChanged();
}
