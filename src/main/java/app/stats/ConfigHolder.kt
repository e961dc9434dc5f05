package app.stats

import android.content.SharedPreferences
import android.os.Build
import org.json.JSONObject

/**
 * The settings of an analytics instance: its init config, the server's switches kept in prefs,
 * the events the server blocks and the request header.
 */
class ConfigHolder(@JvmField val config: InitConfig, @JvmField val prefs: SharedPreferences) {
    @JvmField
    val blockedEvents = HashSet<String>()

    @JvmField
    var disabled = false

    private val header = JSONObject()
        .put("aid", config.appId)
        .put("os", "Android")
        .put("os_version", Build.VERSION.RELEASE)
        .put("device_model", Build.MODEL)

    val appId: String
        get() = config.appId

    fun getHeader(): JSONObject = header
}
