package url

import android.net.Uri
import app.load.EncodeOptions
import app.model.LoadData
import app.model.ModelLoader
import app.signature.ObjectKey
import fetch.UriFetcher
import layout.LayoutRunnable
import java.net.URL

/**
 * Loads URLs over the network; the cache gives back the first equal URL seen.
 */
class UrlLoader(private val cache: LayoutRunnable) : ModelLoader {
    override fun handles(model: Any): Boolean = model is URL

    override fun buildLoadData(model: Any, width: Int, height: Int, options: EncodeOptions?): LoadData {
        val url = cache.get(model) ?: model.also { cache.put(it, it) }
        return LoadData(ObjectKey(url), UriFetcher(0, Uri.parse(url.toString()), null))
    }
}
