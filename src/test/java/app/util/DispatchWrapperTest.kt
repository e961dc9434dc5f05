/*
 * Exercises the DispatchWrapper constructors, each pairing a dependency with an int that selects
 * what the wrapper does: a content provider lookup, a big-endian byte reader, a pooled stream
 * encoder with a byte-array loader, and JSON summaries, dismiss and toString helpers. Each case
 * builds a fresh wrapper. Only the Robolectric application and its shared preferences are shared
 * between cases.
 */
package app.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.pm.ProviderInfo
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.widget.FrameLayout
import app.data.Fetcher
import app.load.EncodeOptions
import app.model.ModelLoaderRegistry
import app.pool.ArrayPool
import app.stats.AppInfo
import app.stats.ConfigHolder
import app.stats.InitConfig
import app.stats.SessionHolder
import app.stats.EventSender
import fragment.ReaderFragment
import app.core.HttpResult
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pool.ByteArrayPool
import resolver.Resolver
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class DispatchWrapperTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Answers any query with one row that echoes its single selection argument plus "-1". single()
     * throws unless exactly one argument is passed, so a fetch that sends none or several cannot
     * produce a match.
     */
    class OaidProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("value")).apply { addRow(arrayOf(a!!.single() + "-1")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun meizuOaidAndAvailability() {
        // No provider is registered yet, so fetch returns null instead of throwing.
        assertNull(DispatchWrapper(0).fetch(app))
        Robolectric.buildContentProvider(OaidProvider::class.java)
            .create(ProviderInfo().apply { authority = "com.meizu.flyme.openidsdk" })
        // Once the provider is registered, the value "oaid-1" shows that fetch queried with the
        // single argument "oaid" and read the value column of the returned row.
        assertEquals("oaid-1", DispatchWrapper(0).fetch(app)!!.value)
        val available = DispatchWrapper(object : Resolver {
            override fun resolve(ctx: Context) = true
        }, 0)
        assertTrue(available.isAvailable(app))
        // A null context reports unavailable, even though this resolver answers true for any
        // context.
        assertFalse(available.isAvailable(null))
    }

    @Test
    fun bigEndianByteReader() {
        val buffer = ByteBuffer.wrap(byteArrayOf(0x12, 0xAB.toByte(), -1, 1, 2, 3)).order(ByteOrder.LITTLE_ENDIAN)
        val reader = DispatchWrapper(buffer)
        // Wrapping switches the passed buffer itself to big-endian, so the order the caller set is
        // not kept.
        assertEquals(ByteOrder.BIG_ENDIAN, buffer.order())
        // The bytes 0x12 and 0xAB read as one short give 0x12AB, high byte first.
        assertEquals(0x12AB, reader.readShort())
        assertEquals(-1, reader.readByte())
        // Only three bytes (1, 2, 3) remain after the 0xFF byte, so a request to skip 25 returns
        // the 3 actually skipped.
        assertEquals(3L, reader.skip(25))
        // At the end, readByte gives -1, the same value the 0xFF byte produced above.
        assertEquals(-1, reader.readByte())
    }

    @Test
    fun encodeStreamThroughPooledBufferAndDecodeStream() {
        val pool = ByteArrayPool()
        val data = ByteArray(100_000) { it.toByte() }
        val file = File.createTempFile("enc", ".bin")
        val encoder = DispatchWrapper(pool, 0)
        // The 100,000 bytes are more than one 65536-byte array holds, so a full match in the file
        // shows every chunk was written.
        assertTrue(encoder.encodeStream(data.inputStream(), file, EncodeOptions()))
        assertArrayEquals(data, file.readBytes())
        val buffer = pool.get(65536, ByteArray::class.java)
        pool.put(buffer)
        // A path under a regular file cannot be opened, so encodeStream returns false instead of
        // throwing. The array put back just before is still the one the pool hands out afterwards.
        assertFalse(encoder.encodeStream(data.inputStream(), File(file, "x"), EncodeOptions()))
        assertSame(buffer, pool.get(65536, ByteArray::class.java))
        var got: Any? = null
        // got is read straight after loadData returns, so the fetcher must deliver synchronously,
        // and it must deliver the whole stream as one byte array.
        DispatchWrapper(15).buildLoader(ModelLoaderRegistry(ArrayPool())).buildLoadData(data.inputStream(), 0, 0, null)
            .fetcher.loadData(object : Fetcher.Callback {
                override fun onDataReady(d: Any) { got = d }
                override fun onLoadFailed(e: Exception) { got = e }
            })
        assertArrayEquals(data, got as ByteArray)
    }

    @Test
    fun jsonSummariesDismissAndFragmentText() {
        val prefs = app.getSharedPreferences("applog_stats", 0)
        prefs.edit().putLong("session_interval", 30000).putInt("batch_event_size", 0).commit()
        val config = ConfigHolder(InitConfig("42"), prefs)
        val summary = DispatchWrapper(config, 0).toJson()
        assertEquals("42", summary.get("appId"))
        val settings = summary.getJSONObject("config")
        // Stored values render with a unit suffix: 30000 becomes "30000ms" and 0 becomes "0条".
        // Settings that were never stored render as "--".
        assertEquals("30000ms", settings.get("后台会话时长"))
        assertEquals("--", settings.get("事件上报周期"))
        assertEquals("0条", settings.get("事件累计上报数量"))
        assertEquals("--", settings.get("禁止采集的敏感字段"))
        val session = SessionHolder(AppInfo(app, "42"), config,
            EventSender("", { _, _, _ -> HttpResult(200, null) }), Looper.getMainLooper())
        // The whole JSON text is compared, so the session summary must hold only appId and
        // isMainProcess, and any extra key breaks the match.
        assertEquals(JSONObject().put("appId", "42").put("isMainProcess", true).toString(),
            DispatchWrapper(session, 10).toJson().toString())
        val frame = FrameLayout(app)
        DispatchWrapper(frame, 0).onDismiss()
        // onDismiss hides the frame; 8 is View.GONE.
        assertEquals(8, frame.visibility)
        assertTrue(DispatchWrapper(ReaderFragment(), 8).toString().contains("{fragment=ReaderFragment{"))
    }
}
