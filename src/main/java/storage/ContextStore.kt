/*
 * Keeps string values in the app-private "device_register" preferences file; a missing key reads
 * as null.
 */
package storage

import android.content.Context
import stats.KeyValueStore

/**
 * Values kept in the app's preferences.
 */
class ContextStore(context: Context) : KeyValueStore {
    private val prefs = context.getSharedPreferences("device_register", Context.MODE_PRIVATE)

    override fun getString(key: String): String? = prefs.getString(key, null)

    override fun putString(key: String, value: String?) {
        // apply() updates memory at once and writes to disk later.
        prefs.edit().putString(key, value).apply()
    }
}
