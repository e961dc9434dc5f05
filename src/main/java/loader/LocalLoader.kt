/*
 * A ModelLoader with two modes, fixed by the public constructor that built it. Whether assets is
 * null picks the mode in both handles and buildLoadData. Asset uris are keyed by the uri itself
 * and fetched through the source's fetcher. Resource ids are turned into a uri, and the wrapped
 * uri loader builds their load data.
 */
package loader

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import app.load.EncodeOptions
import app.model.LoadData
import app.model.ModelLoader
import app.signature.ObjectKey

/**
 * Loads what lives in the app: with an AssetManager, "file:///android_asset/..." uris through the
 * source's asset fetchers; with Resources, resource ids as their "android.resource://" uri
 * through the uri loader.
 */
class LocalLoader private constructor(
    private val assets: AssetManager?,
    private val source: AssetFetcherSource?,
    private val resources: Resources?,
    private val uriLoader: ModelLoader?
) : ModelLoader {

    constructor(assets: AssetManager, source: AssetFetcherSource) : this(assets, source, null, null)

    constructor(resources: Resources, uriLoader: ModelLoader) : this(null, null, resources, uriLoader)

    /**
     * Asset mode accepts only file uris whose first path segment is android_asset, while resource
     * mode accepts any Int.
     */
    override fun handles(model: Any): Boolean =
        if (assets != null) model is Uri && model.scheme == "file" && model.pathSegments.firstOrNull() == "android_asset"
        else model is Int

    override fun buildLoadData(model: Any, width: Int, height: Int, options: EncodeOptions?): LoadData? {
        if (assets != null) {
            val path = model.toString().substring(ASSET_PREFIX.length)
            return LoadData(ObjectKey(model), source!!.createAssetFetcher(assets, path))
        }
        val id = model as Int
        // An id that names no resource makes the lookups throw NotFoundException, and no load data
        // is returned.
        val uri = try {
            Uri.parse("android.resource://" + resources!!.getResourcePackageName(id) + "/" +
                resources.getResourceTypeName(id) + "/" + resources.getResourceEntryName(id))
        } catch (e: Resources.NotFoundException) {
            return null
        }
        return uriLoader!!.buildLoadData(uri, width, height, options)
    }

    companion object {
        private const val ASSET_PREFIX = "file:///android_asset/"
    }
}
