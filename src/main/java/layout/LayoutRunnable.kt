package layout

import android.util.Log
import android.view.View
import com.anythink.core.api.AdError
import com.anythink.nativead.api.ATNativeNetworkListener
import com.bytedance.sdk.djx.proguard2.ae.h_2
import com.talvalix.takuad.helper.NativeAdUtil

/**
 * kind picks the role: 4 is the native ad request listener of a NativeAdUtil, 15 puts a reader's
 * notch height into its top padding, 19 is the model cache of a url loader.
 */
class LayoutRunnable(@JvmField val owner: Any?, @JvmField val kind: Int) : h_2, ATNativeNetworkListener {

    // Kind 19 keeps the 500 models used last.
    constructor(kind: Int) : this(if (kind == 19) ModelCache() else null, kind)

    class ModelCache : LinkedHashMap<Any, Any>(16, 0.75f, true) {
        override fun removeEldestEntry(eldest: MutableMap.MutableEntry<Any, Any>?): Boolean = size > 500
    }

    override fun a(value: Int) {
        val view = owner as View
        view.setPadding(view.paddingLeft, value, view.paddingRight, view.paddingBottom)
    }

    fun get(model: Any): Any? = synchronized(owner!!) { (owner as ModelCache)[model] }

    fun put(model: Any, value: Any) {
        synchronized(owner!!) { (owner as ModelCache)[model] = value }
    }

    override fun onNativeAdLoaded() {
        (owner as NativeAdUtil).showAd()
    }

    override fun onNativeAdLoadFail(adError: AdError) {
        Log.e("NativeAdUtil", "onNativeAdLoadFail:" + adError.fullErrorInfo)
    }
}
