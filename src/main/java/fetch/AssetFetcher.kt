/*
 * A Fetcher over one app asset. loadData opens the asset in the form chosen by kind, keeps it and
 * hands it to the callback, and reports any exception instead. cleanup closes whatever was kept,
 * and getDataClass names the same form.
 */
package fetch

import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import app.data.Fetcher
import java.io.Closeable
import java.io.InputStream

/**
 * Opens an asset: kind 1 as a stream, other kinds as a file descriptor.
 */
class AssetFetcher(private val assetManager: AssetManager, private val assetPath: String, private val kind: Int) : Fetcher {
    private var data: Closeable? = null

    override fun loadData(callback: Fetcher.Callback) {
        try {
            val opened: Closeable = if (kind == 1) assetManager.open(assetPath) else assetManager.openFd(assetPath)
            // This is stored before the callback so that cleanup can close it once the consumer is
            // done.
            data = opened
            callback.onDataReady(opened)
        } catch (e: Exception) {
            callback.onLoadFailed(e)
        }
    }

    override fun cleanup() {
        try {
            data?.close()
        } catch (ignored: Exception) {
        }
    }

    /**
     * This has to match what loadData hands over: InputStream for kind 1 and AssetFileDescriptor
     * for every other kind.
     */
    override fun getDataClass(): Class<*> = if (kind == 1) InputStream::class.java else AssetFileDescriptor::class.java
}
