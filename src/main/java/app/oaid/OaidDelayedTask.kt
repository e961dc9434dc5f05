/*
 * Holds what a deferred OAID fetch works with: the context, the cache, an optional provider, a
 * lock, and the extra JSON and info map that are filled in later. The oaid value and the listener
 * list sit in the companion, so every instance shares them.
 */
package app.oaid

import android.content.Context
import app.stats.OaidCache
import app.stats.OaidHelper
import app.stats.OaidProvider
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.locks.ReentrantLock

/**
 * The OAID fetch run later than start-up (TaskRunnable kind 19); its listeners are told after.
 */
class OaidDelayedTask(
    @JvmField val context: Context,
    @JvmField val storage: OaidCache,
    @JvmField val fetcher: OaidProvider?
) {
    @JvmField
    val lock = ReentrantLock()

    @JvmField
    var oaidExtra: JSONObject? = null

    @Volatile
    @JvmField
    var oaidInfo: Map<String, String>? = null

    companion object {
        @Volatile
        @JvmField
        var oaid: String? = null

        /**
         * Copy-on-write, so a caller can iterate getListeners while others add to it.
         */
        private val listeners = CopyOnWriteArrayList<OaidHelper.Listener>()

        @JvmStatic
        fun getListeners(): List<OaidHelper.Listener> = listeners
    }
}
