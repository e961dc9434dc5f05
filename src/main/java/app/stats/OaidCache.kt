package app.stats

import android.content.SharedPreferences

/**
 * The OAID record kept in prefs under "oaid".
 */
class OaidCache(@JvmField val prefs: SharedPreferences) {
    fun loadModel(): OaidRecord? = OaidRecord.fromJson(prefs.getString("oaid", null))
}
