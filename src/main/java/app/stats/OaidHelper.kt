/*
 * Holds process-wide OAID state: the loaded id and its info map in volatile companion fields, one
 * listener slot, and an observer list. notifyObservers hands one loaded OAID to each observer of
 * the list it is given, in list order.
 */
package app.stats

import android.content.Context
import com.bytedance.applog.IOaidObserver
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * Loads the OAID once at start-up (TaskRunnable kind 11) and tells the observers.
 */
class OaidHelper(
    @JvmField val context: Context,
    @JvmField val cache: OaidCache,
    @JvmField val provider: OaidProvider?
) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var oaidExtra: JSONObject? = null

    fun interface Listener {
        fun onOaidLoaded(info: Map<String, String>?)
    }

    companion object {
        @Volatile
        @JvmField
        var oaid: String? = null

        @Volatile
        @JvmField
        var oaidInfo: Map<String, String>? = null

        @JvmField
        var listener: Listener? = null

        /**
         * Copy-on-write, so iterating it, as notifyObservers does with getObservers(), walks a
         * snapshot that later adds cannot disturb.
         */
        private val observers = CopyOnWriteArrayList<IOaidObserver>()

        @JvmStatic
        fun getObservers(): List<IOaidObserver> = observers

        @JvmStatic
        fun notifyObservers(oaid: IOaidObserver.Oaid, observers: List<IOaidObserver>) {
            for (observer in observers) {
                observer.onOaidLoaded(oaid)
            }
        }
    }
}
