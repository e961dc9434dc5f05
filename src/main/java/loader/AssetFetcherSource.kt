/*
 * Creates the Fetcher that LocalLoader uses to open one asset path through an AssetManager.
 */
package loader

import android.content.res.AssetManager
import app.data.Fetcher

interface AssetFetcherSource {
    fun createAssetFetcher(assetManager: AssetManager, assetPath: String): Fetcher
}
