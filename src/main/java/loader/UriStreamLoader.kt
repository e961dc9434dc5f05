/*
 * A ModelLoader for uris with the file, content or android.resource scheme. Each load is keyed by
 * the uri itself and fetched with the fetcher the UriLoader gives for it.
 */
package loader

import android.net.Uri
import app.load.EncodeOptions
import app.model.LoadData
import app.model.ModelLoader
import app.model.UriLoader
import app.signature.ObjectKey

/**
 * Loads file, content and android.resource uris with the factory's fetchers.
 */
class UriStreamLoader(private val factory: UriLoader) : ModelLoader {
    /**
     * A uri with no scheme has a null scheme, so it is not handled.
     */
    override fun handles(model: Any): Boolean = model is Uri && model.scheme in SCHEMES

    override fun buildLoadData(model: Any, width: Int, height: Int, options: EncodeOptions?): LoadData =
        LoadData(ObjectKey(model), factory.getFetcher(model as Uri))

    companion object {
        private val SCHEMES = setOf("file", "content", "android.resource")
    }
}
