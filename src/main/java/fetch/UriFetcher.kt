/*
 * A Fetcher over the stream behind a uri. loadData opens the stream and stores it for cleanup,
 * then passes it to the callback. A null stream or any exception goes to onLoadFailed instead.
 */
package fetch

import android.content.ContentResolver
import android.net.Uri
import app.data.Fetcher
import java.io.InputStream
import java.net.URL

/**
 * Opens the stream behind a uri: kind 1 through the content resolver, other kinds over the
 * network.
 */
class UriFetcher(private val kind: Int, private val uri: Uri, private val resolver: ContentResolver?) : Fetcher {
    private var stream: InputStream? = null

    override fun loadData(callback: Fetcher.Callback) {
        try {
            // Kind 1 needs a non-null resolver. With null, the !! throws, and the catch turns that
            // into a load failure.
            val opened = if (kind == 1) resolver!!.openInputStream(uri) else URL(uri.toString()).openStream()
            stream = opened
            // openInputStream may return null, and that case is reported as a
            // FileNotFoundException naming the uri.
            if (opened == null) callback.onLoadFailed(java.io.FileNotFoundException("no stream for $uri")) else callback.onDataReady(opened)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        try {
            stream?.close()
        } catch (ignored: Exception) {
        }
    }

    override fun getDataClass(): Class<*> = InputStream::class.java
}
