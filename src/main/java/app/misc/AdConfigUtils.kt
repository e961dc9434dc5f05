package app.misc

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.talvalix.zqshuadjukan.LCAppcation
import placement.AdPlacement
import java.io.File

/**
 * Reads the ad config the server sent (LCAppcation.configJson). A placement or splash switch
 * missing from the config, or no config at all, counts as on.
 */
object AdConfigUtils {
    // Ad platform the revenue reports are tagged with; reports only carry it once the config names one.
    @JvmStatic
    val platformInfo: String?
        get() = config()?.getString("platformInfo")

    // Uptime of the last write of the timestamp file
    @JvmField
    var lastWriteTime: Long = 0

    private fun config(): JSONObject? {
        val json = LCAppcation.appInstance.configJson
        return if (json.isNullOrEmpty()) null else JSON.parseObject(json)
    }

    @JvmStatic
    fun getSplashState(): Int = config()?.getInteger("splashState") ?: 1

    @JvmStatic
    fun isPlacementEnabled(adPlacement: AdPlacement): Boolean = isOn(adPlacement.name, 1)

    // A switch of the config, on above 0; absent, it is the given default
    @JvmStatic
    fun isOn(name: String, default: Int): Boolean = (config()?.getInteger(name) ?: default) > 0

    @JvmStatic
    fun getOaid(): String? = LCAppcation.oaid

    @JvmStatic
    fun buildPath(path: String?): StringBuilder = StringBuilder(path ?: "")

    @JvmStatic
    fun getTimestampFile(): File = File(LCAppcation.instance.filesDir, "npth_timestamp")

    // context plus other: other's elements replace those under the same key, the RateKey element stays outermost
    @JvmStatic
    fun combineContexts(
        context: kotlin.coroutines.CoroutineContext,
        other: kotlin.coroutines.CoroutineContext
    ): kotlin.coroutines.CoroutineContext =
        if (other === app.coroutine.EmptyContext) context
        else other.fold<Any>(context, app.coroutine.ContextFold.MERGE_CONTEXTS) as kotlin.coroutines.CoroutineContext
}
