/*
 * Tests ReaderRequestHelper, whose constructor argument decides what an instance does. The roles
 * covered are: URL encryption and HTTP sending around an AppInfo, a main-looper task list, loaders
 * for content URIs, resources, assets and URLs, a notch probe, a device-id binder client, a
 * device-id and key store, and dismissing a view. The HTTP test talks to a local HttpServer.
 * Loader results are read right after loadData returns, so the fetchers must call back
 * synchronously.
 */
package app.misc

import android.content.Context
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.util.Base64
import android.widget.FrameLayout
import app.core.DispatchTask
import app.data.Fetcher
import app.model.ModelLoader
import app.model.ModelLoaderRegistry
import app.pool.ArrayPool
import app.stats.AppInfo
import app.stats.InitConfig
import account.AccountSyncState
import com.bytedance.applog.IAppLogInstance
import com.sun.net.httpserver.HttpServer
import coolpad.DeviceIdManager
import deviceid.CoolpadIdProvider
import dispatch.HandlerTask
import events.EventBus
import layout.RootLayout
import net.HttpStatusException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.util.ReflectionHelpers
import stats.AppUtils
import stats.DefaultEncryptor
import stats.RequestEndEvent
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class ReaderRequestHelperTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    // Encryption on, with an encryptor that keeps the bytes, so what is sent can be read back.
    private val info = AppInfo(app, "7").apply {
        encryptEnabled = true
        initConfig = InitConfig("7").apply {
            encryptor = object : DefaultEncryptor {
                override fun encrypt(data: ByteArray, length: Int) = data.copyOf(length)
            }
        }
    }

    /**
     * Decompresses a gzip payload and reads it as UTF-8 text.
     */
    private fun gunzip(b: ByteArray) = GZIPInputStream(b.inputStream()).readBytes().decodeToString()

    private fun load(loader: ModelLoader, model: Any): Any? {
        // got stays null if neither callback has fired by the time loadData returns.
        var got: Any? = null
        loader.buildLoadData(model, 0, 0, null)!!.fetcher.loadData(object : Fetcher.Callback {
            override fun onDataReady(data: Any) { got = data }
            override fun onLoadFailed(e: Exception) { got = e }
        })
        return got
    }

    @Test
    fun encryptsQueryIntoTtInfoAndMakesKeys() {
        val url = ReaderRequestHelper(info, 0).encryptUrl("https://h.test/p?aid=1&iid=3&device_id=4&tt_data=")!!
        val uri = Uri.parse(url)
        assertEquals(setOf("aid", "device_id", "tt_info"), uri.queryParameterNames)
        // tt_info carries the whole original query, gzipped and Base64-encoded. Only aid and
        // device_id stay as plain parameters.
        assertEquals("aid=1&iid=3&device_id=4&tt_data=", gunzip(Base64.decode(uri.getQueryParameter("tt_info"), 8)))
        // This changes the shared info object, so encryption stays off for the rest of this test.
        info.encryptEnabled = false
        assertEquals("https://h.test/p?aid=1", ReaderRequestHelper(info, 0).encryptUrl("https://h.test/p?aid=1"))
        // With encryption off, the returned bytes decode straight back to "q", so nothing is
        // compressed.
        assertEquals("q", ReaderRequestHelper(info, 0).compressAndEncrypt("q").decodeToString())
        // Each byte becomes two lower-case hex digits: 10 gives 0a, and -13, read as 0xf3, gives
        // f3.
        assertEquals("0af3", ReaderRequestHelper.toHexString(byteArrayOf(10, -13)))
        assertEquals("", ReaderRequestHelper.toHexString(null))
        for (on in listOf(true, false)) {
            val keys = JSONObject()
            ReaderRequestHelper.attachEncryptionKeys(object : IAppLogInstance {
                override fun getEncryptAndCompress() = on
            }, keys)
            // When enabled, key and iv are 32 and 16 characters long; when disabled, both read
            // back empty.
            assertEquals(if (on) 32 else 0, keys.optString("key").length)
            assertEquals(if (on) 16 else 0, keys.optString("iv").length)
        }
    }

    @Test
    fun sendRequestPostsGzipBodyMergesCookieAndFailsOnStatus() {
        val seen = ArrayList<String>()
        // Port 0 lets the system pick a free port. The handler logs the method, the X-A header and
        // the gunzipped body of each request.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            seen += ex.requestMethod + " " + ex.requestHeaders.getFirst("X-A") + " " + ex.requestBody.readBytes().let { if (it.isEmpty()) "" else gunzip(it) }
            val ok = ex.requestURI.path == "/ok"
            ex.responseHeaders.add("Set-Cookie", "s=1")
            ex.responseHeaders.add("Content-Encoding", "gzip")
            // A length of 0 sends a chunked response. /ok answers 200 and any other path 500, both
            // with a gzipped JSON body and a cookie.
            ex.sendResponseHeaders(if (ok) 200 else 500, 0)
            GZIPOutputStream(ex.responseBody).use { it.write("""{"a":1}""".toByteArray()) }
        }
        server.start()
        val codes = ArrayList<Int>()
        // Records the status code of each request-end event, so the order of both calls can be
        // checked.
        EventBus.register("do_request_end") { codes += (it as RequestEndEvent).code }
        val sender = ReaderRequestHelper(DispatchTask(0, info, ReaderRequestHelper(info, 0)), 0)
        val base = "http://127.0.0.1:" + server.address.port
        try {
            // Method code 1 is sent as a POST with a gzipped JSON body. The reply is un-gzipped,
            // and its Set-Cookie header is merged into the returned JSON.
            val body = JSONObject(sender.sendRequest(1, "$base/ok", JSONObject().put("k", "v"),
                hashMapOf("X-A" to "b", "" to "skipped"), 0, true)!!.decodeToString())
            assertEquals(1, body.get("a"))
            assertEquals("s=1", body.get("Set-Cookie"))
            assertEquals("POST b {\"k\":\"v\"}", seen.single())
            // A 500 reply makes sendRequest throw HttpStatusException with that code, and the
            // request-end event still reports it.
            val e = runCatching { sender.sendRequest(0, "$base/bad", null, hashMapOf<String, String>(), 1, false) }
            assertEquals(500, (e.exceptionOrNull() as HttpStatusException).code)
            assertEquals(listOf(200, 500), codes)
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun handlerTasksAndLoaderKinds() {
        var ran = 0
        // The holder of the returned task list holds exactly one HandlerTask, whose runnable is
        // swapped for a counter.
        val tasks = ReaderRequestHelper.create(Handler(Looper.getMainLooper()))
        @Suppress("UNCHECKED_CAST")
        (tasks.holder as List<HandlerTask>).single().task = Runnable { ran++ }
        tasks.postAll()
        // postAll only posts; the task runs once the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ran)
        val reg = ModelLoaderRegistry(ArrayPool())
        val file = File.createTempFile("page", ".txt").apply { writeText("chapter") }
        val streamed = load(ReaderRequestHelper(app.contentResolver, 0).buildLoader(reg), Uri.fromFile(file))
        assertEquals("chapter", (streamed as java.io.InputStream).reader().readText())
        // A resource id becomes an android.resource Uri built from the package, the resource type
        // and the entry name.
        val res = ReaderRequestHelper(app.resources, 19).buildLoader(reg)
        val id = com.talvalix.zqshuadjukan.R.drawable.found_placeholder
        assertEquals("android.resource://${app.packageName}/drawable/found_placeholder", load(res, id).toString())
        val assets = ReaderRequestHelper(app.assets, 17).buildLoader(reg)
        assertTrue(assets.handles(Uri.parse("file:///android_asset/a.txt")))
        // A missing asset reaches onLoadFailed as an IOException rather than as a null stream.
        assertTrue(load(assets, Uri.parse("file:///android_asset/none.txt")) is java.io.IOException)
        val urls = ReaderRequestHelper(1).buildLoader(reg)
        // The URL loader accepts java.net.URL models but not an Android Uri.
        assertTrue(urls.handles(URL("http://h.test/a")) && !urls.handles(Uri.EMPTY))
    }

    @Test
    fun notchProbeBelowPieByBrand() {
        val listener = ArrayList<Int>()
        val view = RootLayout(app)
        val sdk = Build.VERSION.SDK_INT
        // Forces an API level below Pie. The finally block restores the real value so later tests
        // are unaffected.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 27)
        try {
            for (brand in listOf("OPPO", "HUAWEI")) {
                // The cached notch flags are cleared so each brand is probed from scratch.
                AppUtils.notchChecked = false
                AppUtils.hasNotch = false
                ShadowBuild.setBrand(brand)
                // Both passes declare the same system feature, so only the brand differs between
                // them.
                shadowOf(app.packageManager).setSystemFeature("com.oppo.feature.screen.heteromorphism", true)
                ReaderRequestHelper(view, 13).a { listener += it }
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)
        }
        val bar = app.resources.getDimensionPixelSize(app.resources.getIdentifier("status_bar_height", "dimen", "android"))
        // A status bar height above zero keeps the expected list from matching by accident.
        assertTrue(bar > 0)
        // Expected: the status bar height from the first pass and 0 from the second.
        assertEquals(listOf(bar, 0), listener)
    }

    @Test
    fun deviceIdBinderStoreAndKeyResolution() {
        val desc = "com.coolpad.deviceidsupport.IDeviceIdManager"
        val binder = object : Binder() {
            // The fake service enforces the interface token, then replies with the string argument
            // and the transaction code, so the reply shows what the client sent.
            override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
                data.enforceInterface(desc)
                reply!!.writeNoException()
                reply.writeString("id:" + data.readString() + ":" + code)
                return true
            }
        }
        val ids = ReaderRequestHelper(CoolpadIdProvider(app), 0)
        assertNull(ids.toDeviceIdManager(null))
        // The client sends the package name on transaction 2.
        assertEquals("id:${app.packageName}:2", ids.readDeviceId(ids.toDeviceIdManager(binder)))
        val local = object : DeviceIdManager {
            override fun asBinder() = binder
        }
        val own = Binder().apply { attachInterface(local, desc) }
        // When the binder holds a local interface under that descriptor, the local object itself
        // comes back instead of a proxy.
        assertSame(local, ids.toDeviceIdManager(own))
        val store = ReaderRequestHelper(app)
        store.setDeviceId("d-1")
        // A fresh instance reads the id back, so the value is stored, not kept only in the
        // instance.
        assertEquals("d-1", ReaderRequestHelper(app).getDeviceId())
        val sync = AccountSyncState()
        assertEquals("u1", store.resolveKey("u1", "user", sync))
        // After u1 has been resolved with this sync state, an empty key also resolves to u1.
        // Without a sync state, the key comes back as given.
        assertEquals("u1", store.resolveKey("", "user", sync))
        assertEquals("x", store.resolveKey("x", "user", null))
        assertTrue(store.sameText("a", "a") && !store.isNotEmpty(""))
        val frame = FrameLayout(app)
        ReaderRequestHelper(frame, 0).onDismiss()
        assertEquals(8, frame.visibility)
    }
}
