/*
 * One class fills many unrelated roles, such as callback, loader factory, request sender and
 * device-id store, and the untyped holder plus the integer kind decide which role an instance
 * plays. Each method casts holder to the one type it needs, so an instance works only for the
 * methods that match what it was built with. On the network path, encryptUrl and
 * compressAndEncrypt gzip and encrypt query strings and bodies when AppInfo enables it.
 * sendRequest then makes the HTTP call and posts paired begin and end events that share a UUID.
 * Other members start reader activities, measure the cutout height, read or store a device id
 * through a binder or key-value store, build model loaders and post queued handler tasks.
 */
package app.misc

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.text.TextUtils
import android.util.Base64
import android.util.Pair
import android.view.View
import android.widget.FrameLayout
import com.anythink.core.api.ATShakeViewListener
import com.bytedance.applog.IAppLogInstance
import com.bytedance.applog.encryptor.EncryptorUtil
import com.bytedance.sdk.djx.core.business.view.rv.adapter.MultiItemTypeAdapter
import com.bytedance.sdk.djx.core.business.view.rv.base.BaseViewHolder
import com.bytedance.sdk.djx.core.log.T2WLog
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.api.iface.INovReaderListener
import com.bytedance.sdk.nov.api.model.NovStory
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams
import com.bytedance.sdk.nov.core.reader.NovReaderActivity
import com.bytedance.sdk.nov.core.reader.end.NovEndPageActivity
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import binder.BinderCall
import coolpad.DeviceIdManager
import coolpad.DeviceIdManagerProxy
import coolpad.DeviceIdManagerStub
import debuglog.DebugLog
import deviceid.CoolpadIdProvider
import dispatch.HandlerTask
import events.EventBus
import fetch.AssetFetcher
import app.data.Fetcher as DataFetcher
import fetch.UriFetcher
import layout.LayoutRunnable
import loader.AssetFetcherSource
import app.model.ConstantModelLoader
import app.model.Decoder as LoaderFactory
import loader.LocalLoader
import app.model.ModelLoader
import app.model.ModelLoaderRegistry
import app.model.UriLoader
import loader.UriStreamLoader
import net.HttpStatusException
import net.RequestSender
import app.core.DispatchTask
import shared.Callback
import app.stats.AppInfo
import stats.AppUtils
import stats.DefaultEncryptor
import stats.DeviceIdStore
import stats.KeyValueStore
import stats.RequestBeginEvent
import stats.RequestEndEvent
import storage.ContextStore
import account.AccountSyncState
import transform.ValueTransformer
import url.UrlLoader
import util.GlobalContext
import prefs.PreferenceUtils
import layout.RootLayout
import org.json.JSONObject
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.PrintWriter
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.security.SecureRandom
import java.util.Collections
import java.util.UUID
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import javax.crypto.KeyGenerator

/**
 * holder is typed by use rather than by declaration: each override casts it, so calling a method
 * whose cast does not match the stored object throws ClassCastException. kind is read only by the
 * secondary constructor and by buildLoader.
 */
class ReaderRequestHelper(
  @JvmField var holder: Any?,
  @JvmField val kind: Int
) : LoaderFactory,
    com.bytedance.sdk.djx.proguard2.aj.e_2,
    ATShakeViewListener,
    MultiItemTypeAdapter.OnItemClickListener,
    com.dragon.reader.lib.pager.g_2, BinderCall, RequestSender,
    ValueTransformer, com.bytedance.sdk.djx.proguard2.ae.j_2,
    DeviceIdStore, Callback,
    AssetFetcherSource, UriLoader {

  companion object {
    @JvmField
    val ignoredParamNames = arrayOf("tt_data", "device_platform")
    @JvmField
    val commonParamNames = arrayOf("aid", "version_code", "ab_version", "iid", "device_platform")
    /**
     * encryptUrl reads exactly the first four entries of this array, so it must keep at least four
     * names. Their order sets the order of the kept parameters in the rewritten URL.
     */
    @JvmField
    val sharedParamNames = arrayOf("aid", "app_version", "tt_data", "device_id")

    /**
     * Builds a kind-7 helper, whose holder starts null, then replaces holder with a task list so
     * that postAll can later cast it to ArrayList<HandlerTask>.
     */
    @JvmStatic
    fun create(handler: Handler): ReaderRequestHelper = ReaderRequestHelper(7).also { helper ->
      val list = ArrayList<HandlerTask>(3)
      helper.holder = list
      list.add(HandlerTask().also { it.handler = handler })
    }

    /**
     * Writes each byte as two lowercase hex digits. For example, 0x0A gives "a", which is padded
     * to "0a", and 0xFF gives "ff". A null or empty array gives an empty string.
     */
    @JvmStatic
    fun toHexString(n: ByteArray?): String {
      val sb = StringBuilder()
      var i = 0
      while (n != null && i < n.size) {
        var hex = Integer.toHexString(n[i].toInt() and 0xFF)
        if (hex.length == 1) sb.append('0')
        sb.append(hex)
        i++
      }
      return sb.toString()
    }

    /**
     * Only when encryptAndCompress is set, creates a random 128-bit AES key and an 8-byte IV and
     * stores them as hex under "key" and "iv". Any failure leaves obj unchanged.
     */
    @JvmStatic
    fun attachEncryptionKeys(instance: IAppLogInstance, obj: JSONObject) {
      if (instance.encryptAndCompress) {
        var ss: Array<String?>? = arrayOfNulls(2)
        try {
          val keyGenerator = KeyGenerator.getInstance("AES")
          val random = SecureRandom()
          keyGenerator.init(128, random)
          ss!![0] = toHexString(keyGenerator.generateKey().encoded)
          val bs = ByteArray(8)
          random.nextBytes(bs)
          ss[1] = toHexString(bs)
          // A 16-byte key gives 32 hex characters and 8 IV bytes give 16. Any other length
          // discards both values, so the two are added together or not at all.
          if (TextUtils.isEmpty(ss[0]) || ss[0]!!.length != 32 ||
              TextUtils.isEmpty(ss[1]) || ss[1]!!.length != 16) ss = null
        } catch (th: Throwable) {
          ss = null
        }
        if (ss != null) {
          try {
            obj.put("key", ss[0])
            obj.put("iv", ss[1])
          } catch (th2: Throwable) {
          }
        }
      }
    }
  }

  /**
   * Wraps the context in a ContextStore and uses kind 16.
   */
  constructor(context: Context) : this(ContextStore(context), 16)

  /**
   * Kind 7 leaves holder null for create to fill, kind 18 starts with an empty map, and every
   * other kind gets a LayoutRunnable.
   */
  constructor(kind: Int) : this(
    when (kind) {
      7 -> null
      18 -> HashMap<Any?, Any?>()
      else -> LayoutRunnable(19)
    },
    kind
  )

  // Keeps only the shared params in the query and moves the whole original query into "tt_info"
  fun encryptUrl(s: String?): String? {
    if (TextUtils.isEmpty(s)) {
      return s
    }
    // Empty input and disabled encryption both return the URL as given. For example,
    // "h/p?aid=1&os=x&device_id=9" becomes "h/p?aid=1&device_id=9&tt_info=…", where tt_info
    // carries the full original query.
    if (!(holder as AppInfo).encryptEnabled) {
      return s
    }
    val uri = Uri.parse(s)
    val encodedQuery = uri.encodedQuery
    val list = ArrayList<Pair<String, String?>>()
    val names = sharedParamNames
    // Parameters that are missing or empty are dropped, not kept as blank values.
    for (i in 0 until 4) {
      val name = names[i]
      val queryParameter = uri.getQueryParameter(name)
      if (!TextUtils.isEmpty(queryParameter)) {
        list.add(Pair(name, queryParameter))
      }
    }
    val builder = uri.buildUpon()
    builder.clearQuery()
    for (pair in list) {
      builder.appendQueryParameter(pair.first, pair.second)
    }
    // URL_SAFE, so no '+' or '/' end up in the query value.
    val bs = Base64.encode(compressAndEncrypt(encodedQuery), Base64.URL_SAFE)
    builder.appendQueryParameter("tt_info", String(bs))
    return builder.build().toString()
  }

  /**
   * With encryption off, returns the plain UTF-8 bytes. With it on, gzips the bytes and then
   * encrypts the compressed result.
   */
  fun compressAndEncrypt(str: String?): ByteArray {
    val byteArrayOutputStream = ByteArrayOutputStream(8192)
    var gZIPOutputStream: GZIPOutputStream? = null
    try {
      if ((holder as AppInfo).encryptEnabled) {
        gZIPOutputStream = GZIPOutputStream(byteArrayOutputStream)
        gZIPOutputStream.write(str!!.toByteArray(Charsets.UTF_8))
      } else {
        byteArrayOutputStream.write(str!!.toByteArray(Charsets.UTF_8))
      }
    } catch (th: Throwable) {
      (holder as AppInfo).logger.report(Collections.singletonList("EncryptUtils"), "Convert string to bytes failed", th)
    } finally {
      // Closing the gzip stream here writes its trailer into the buffer, so toByteArray below only
      // runs after the compressed data is complete.
      AppUtils.closeQuietly(gZIPOutputStream)
    }
    var bArr = byteArrayOutputStream.toByteArray()
    if ((holder as AppInfo).encryptEnabled) {
      bArr = run {
        val initConfig2 = (holder as AppInfo).initConfig
        // An encryptor supplied through initConfig takes precedence, and EncryptorUtil is the
        // default when none is configured.
        if (initConfig2 == null || initConfig2.encryptor == null)
          EncryptorUtil.encrypt(bArr, bArr.size)
        else
          (initConfig2.encryptor as DefaultEncryptor).encrypt(bArr, bArr.size)
      }
    }
    return bArr
  }

  // method: 0 = GET, 1 = POST; responseType: 0 = JSON text, otherwise raw bytes
  @Throws(HttpStatusException::class)
  override fun sendRequest(method: Byte, str: String?, jSONObject: JSONObject?,
                  headers: HashMap<*, *>?, responseType: Byte,
                  compress: Boolean): ByteArray? {
    // task.payload must be the AppInfo and task.extra a ReaderRequestHelper, because the body
    // casts both.
    val task = holder as DispatchTask
    val amLog = (task.payload as AppInfo).logger
    var httpURLConnection: HttpURLConnection? = null
    amLog.debug(11, null, "Start request http url: {}", str)
    val appInfo = task.payload as AppInfo
    // read is a monotonic timestamp passed to the monitor, while elapsedRealtime holds wall-clock
    // milliseconds for the begin event. The names do not match the clocks.
    val read = SystemClock.elapsedRealtime()
    val elapsedRealtime = System.currentTimeMillis()
    // This id pairs the do_request_begin event with its matching do_request_end event.
    val uuid = UUID.randomUUID().toString()
    var bArr = ByteArray(0)
    var dataOutputStream: DataOutputStream? = null
    var bufferedReader: BufferedReader? = null
    var inputStream: InputStream? = null
    var byteArrayOutputStream: ByteArrayOutputStream? = null

    try {
      val url = URL(str)
      val openConnection = url.openConnection() as HttpURLConnection
      httpURLConnection = openConnection
      // Both connect and read time out after 60 seconds, and a timeout is turned into status 408
      // in the catch block.
      openConnection.connectTimeout = 60000
      openConnection.readTimeout = 60000
      if (method.toInt() == 0) {
        openConnection.doOutput = false
        openConnection.requestMethod = "GET"
      } else if (method.toInt() == 1) {
        openConnection.doOutput = true
        openConnection.requestMethod = "POST"
      } else {
        amLog.warn(11, null, "Unknown method")
        // Returns before any event is posted, so an unknown method produces neither a begin nor an
        // end event.
        return null
      }

      // Entries whose key or value is empty are logged and skipped. The rest are added as given.
      if (!headers!!.isEmpty()) {
        for (entry in headers.entries) {
          if (TextUtils.isEmpty(entry.key as CharSequence?) || TextUtils.isEmpty(entry.value as CharSequence?)) {
            amLog.info(11, null, "Header key is empty")
          } else {
            openConnection.addRequestProperty(entry.key as String?, entry.value as String?)
          }
        }
      }
      // setRequestProperty runs after the caller's headers, so it replaces any Accept-Encoding the
      // caller supplied.
      openConnection.setRequestProperty("Accept-Encoding", "gzip")
      EventBus.post("do_request_begin", RequestBeginEvent(task, openConnection, uuid, str, jSONObject, method, elapsedRealtime))

      var bArr2: ByteArray? = null
      if (jSONObject != null) {
        val jSONObject2 = jSONObject.toString()
        if (compress) {
          // A compressed body goes through the helper in task.extra, so it is gzipped and
          // encrypted only if that helper's AppInfo enables encryption.
          bArr2 = (task.extra as ReaderRequestHelper).compressAndEncrypt(jSONObject2)
        } else {
          bArr2 = jSONObject2.toByteArray(Charsets.UTF_8)
        }
      }
      // A GET with no JSON, or an empty body, never opens the output stream.
      if (bArr2 != null && bArr2.isNotEmpty()) {
        val outputStream = DataOutputStream(openConnection.outputStream)
        dataOutputStream = outputStream
        outputStream.write(bArr2)
        outputStream.flush()
      }

      val responseCode = openConnection.responseCode
      val elapsedRealtime2 = System.currentTimeMillis()
      amLog.debug(11, null, "http response:{} message:{}", responseCode, openConnection.responseMessage)

      RequestMonitor.reportResponse(appInfo.monitor, url, read, responseCode, openConnection.responseMessage)

      if (responseCode == 200) {
        if (responseType.toInt() == 0) {
          // An unknown length reports -1 and so also passes this check. A body of 10240 bytes or
          // more is not read, and the empty array is returned with a 200 status.
          if (openConnection.contentLength < 10240) {
            val rawStream = openConnection.inputStream
            val reader = if ("gzip".equals(openConnection.contentEncoding, ignoreCase = true)) {
              BufferedReader(InputStreamReader(GZIPInputStream(rawStream)))
            } else {
              BufferedReader(InputStreamReader(rawStream))
            }
            bufferedReader = reader
            // available() only sizes the builder, and a zero result just starts it small.
            val sb = StringBuilder(rawStream.available())
            while (true) {
              val readLine = reader.readLine() ?: break
              sb.append(readLine)
              sb.append("\n")
            }
            amLog.debug(11, null, "http responseBody: {}", sb.toString())
            val jSONObject3 = JSONObject(sb.toString())
            // Adds the Set-Cookie header to the returned JSON. With org.json, putting a null value
            // removes the key, so a missing header adds nothing.
            jSONObject3.put("Set-Cookie", openConnection.getHeaderField("Set-Cookie"))
            bArr = jSONObject3.toString().toByteArray(Charsets.UTF_8)
          } else {
            amLog.info(11, null, "contentLength large than max")
          }
        } else {
          // Any other responseType reads the raw body in 1 KB chunks, un-gzipping it first when
          // the server says it is gzip-encoded.
          var inputStream2 = openConnection.inputStream
          if ("gzip".equals(openConnection.contentEncoding, ignoreCase = true)) {
            inputStream2 = GZIPInputStream(inputStream2)
          }
          inputStream = inputStream2
          val byteArrayOutputStream3 = ByteArrayOutputStream()
          byteArrayOutputStream = byteArrayOutputStream3
          val bArr3 = ByteArray(1024)
          while (true) {
            val read2 = inputStream2.read(bArr3)
            if (-1 == read2) break
            byteArrayOutputStream3.write(bArr3, 0, read2)
          }
          val bytes2 = byteArrayOutputStream3.toByteArray()
          bArr = bytes2
          amLog.debug(11, null, "http responseBody byte length: {}", bytes2.size)
        }
      } else {
        val responseMessage = openConnection.responseMessage
        // The end event for a non-200 response is posted before the exception is thrown.
        EventBus.post("do_request_end", RequestEndEvent(task, uuid, responseCode, null, responseMessage, elapsedRealtime2, openConnection))
        throw HttpStatusException(responseCode, openConnection.responseMessage)
      }
      EventBus.post("do_request_end", RequestEndEvent(task, uuid, responseCode, bArr, null, elapsedRealtime2, openConnection))
      return bArr
    } catch (th: Throwable) {
      amLog.error(null, "Send request failed", th)
      // The catch block rethrows the status exception as is, so its end event is not posted a
      // second time.
      if (th is HttpStatusException) {
        throw th
      }
      val message = th.message
      val endTime = System.currentTimeMillis()
      EventBus.post("do_request_end", RequestEndEvent(task, uuid, -1, null, message, endTime, httpURLConnection))
      // Other failures post an end event with code -1. Only a socket timeout then becomes an
      // exception, and the rest fall through to return the empty array.
      if (th is SocketTimeoutException) {
        throw HttpStatusException(408, "Request timeout")
      }
    } finally {
      // Each stream and the connection are closed here on every path, including the early return
      // and the exceptions.
      AppUtils.closeQuietly(dataOutputStream)
      AppUtils.closeQuietly(bufferedReader)
      AppUtils.closeQuietly(inputStream)
      AppUtils.closeQuietly(byteArrayOutputStream)
      httpURLConnection?.disconnect()
    }
    return bArr
  }

  /**
   * Acts only when there is current page data and a reader config. It starts the end page, then
   * reports the finished story to the reader listener.
   */
  override fun showEndPage() {
    val layout = holder as NovReaderLayout
    val currentPageData = layout.currentPageData
    if (!PreferenceUtils.isEmpty(currentPageData)) {
      val readerConfig = layout.readerConfig
      if (readerConfig != null) {
        val readerParams = NovWidgetReaderParams(layout.currentBookData.story, readerConfig)
        val context = HostContext.getContext()
        // The parameters reach the end page through this static field, so it must be set before
        // startActivity.
        NovEndPageActivity.o0 = readerParams
        val intent = Intent(context, NovEndPageActivity::class.java)
        // The platform requires FLAG_ACTIVITY_NEW_TASK when starting an activity from
        // a non-Activity context.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("k_story_info", readerParams.getStoryInfo())
        context.startActivity(intent)
        // The config is read again here. A null value throws rather than skipping the listener.
        val readerListener: INovReaderListener? =
          (layout.readerConfig ?: throw UninitializedPropertyAccessException("readerConfig")).readerListener
        if (readerListener != null) {
          val story = layout.currentBookData.story
          readerListener.onBookEnd(mapOf(kotlin.Pair("storyInfo", story)))
        }
      }
    }
  }

  /**
   * Kind 17 passes this helper as the asset source, whose createAssetFetcher builds AssetFetchers.
   * Kinds other than 1, 17 and 19 pass this helper as the UriLoader, and getFetcher then needs
   * holder to be a ContentResolver.
   */
  override fun buildLoader(registry: ModelLoaderRegistry): ModelLoader {
    return when (kind) {
      1 -> UrlLoader(holder as LayoutRunnable)
      17 -> {
        val assetManager = holder as AssetManager
        LocalLoader(assetManager, this)
      }
      19 -> {
        val m = ConstantModelLoader.INSTANCE
        val res = holder as Resources
        LocalLoader(res, m)
      }
      else -> UriStreamLoader(this)
    }
  }

  override fun getFetcher(uri: Uri): DataFetcher {
    return UriFetcher(1, uri, holder as ContentResolver)
  }

  override fun createAssetFetcher(assetManager: AssetManager, assetPath: String): DataFetcher {
    return AssetFetcher(assetManager, assetPath, 1)
  }

  // Reports the status bar / notch height to the listener, probing vendor APIs below Android P
  override fun a(listener: com.bytedance.sdk.djx.proguard2.ae.h_2) {
    // On Android P and later the measurement is posted to the view, so it runs after the view is
    // attached. Below P the result is worked out once and cached in the static AppUtils fields.
    val sdkInt = Build.VERSION.SDK_INT
    val view: View = holder as RootLayout
    if (sdkInt >= Build.VERSION_CODES.P) {
      view.post(DispatchTask(this, 6, listener, false))
    } else {
      val context = view.context
      // notchChecked guards the probe, so later calls skip straight to reporting. A null context
      // leaves it unset and the probe runs again next time.
      if (context != null && !AppUtils.notchChecked) {
        val s = Build.BRAND
        val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        // The status bar height is the default cutout height, and the brand branches below may
        // replace it.
        AppUtils.notchHeight = if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0
        // Each branch sets AppUtils.hasNotch from a vendor feature flag or a reflection call, and
        // any failure counts as no cutout. Brands that match no branch keep hasNotch as it was.
        if (!s.equals("Honor", ignoreCase = true) && !s.equals("huawei", ignoreCase = true)) {
          if (s.equals("Xiaomi", ignoreCase = true)) {
            val xiaomiNotch = AppUtils.isXiaomiNotch()
            AppUtils.hasNotch = xiaomiNotch
            if (xiaomiNotch) {
              var dimensionPixelSize = 0
              if (AppUtils.isXiaomiNotch()) {
                val identifier1 = context.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier1 > 0) {
                  dimensionPixelSize = context.resources.getDimensionPixelSize(identifier1)
                }
              }
              AppUtils.notchHeight = dimensionPixelSize
            }
          } else if (s.equals("OPPO", ignoreCase = true)) {
            val orientation = context.resources.configuration.orientation
            var hasSystemFeature: Boolean
            try {
              hasSystemFeature = context.packageManager
                .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
            } catch (e: Throwable) {
              try {
                e.printStackTrace()
              } catch (e1: Throwable) {
              }
              hasSystemFeature = false
            }
            AppUtils.hasNotch = hasSystemFeature
          } else if (s.equals("vivo", ignoreCase = true)) {
            var booleanValue: Boolean
            try {
              val featureClass = Class.forName("android.util.FtFeature")
              booleanValue = featureClass.getDeclaredMethod("isFeatureSupport", Int::class.javaPrimitiveType)
                .invoke(featureClass, 32) as Boolean
            } catch (e: Exception) {
              e.printStackTrace()
              booleanValue = false
            }
            val hasNotch: Boolean
            // When the reflective feature check returns false, this branch falls back to the same
            // system-feature flag used by the previous brand.
            if (!booleanValue) {
              var hasSystemFeature: Boolean
              try {
                hasSystemFeature = context.packageManager
                  .hasSystemFeature("com.oppo.feature.screen.heteromorphism")
              } catch (e: Throwable) {
                try {
                  e.printStackTrace()
                } catch (e1: Throwable) {
                }
                hasSystemFeature = false
              }
              hasNotch = hasSystemFeature
            } else {
              hasNotch = true
            }
            AppUtils.hasNotch = hasNotch
          }
        } else {
          var booleanValue: Boolean
          try {
            // Reflection is used because the class exists only on some devices, and a missing
            // class or method counts as no cutout.
            val utilClass = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            booleanValue = utilClass.getMethod("hasNotchInScreen").invoke(utilClass) as Boolean
          } catch (e: Exception) {
            DebugLog.error("isHWConcaveScreen error = %s", e)
            booleanValue = false
          }
          AppUtils.hasNotch = booleanValue
          if (booleanValue) {
            var notchSize = intArrayOf(0, 0)
            try {
              val utilClass = context.classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
              notchSize = utilClass.getMethod("getNotchSize").invoke(utilClass) as IntArray
            } catch (e: Exception) {
              DebugLog.error("getNotchSize error = %s", e)
            }
            val height = notchSize[1]
            // When a cutout exists but no usable height is reported, 28 dp is used instead. For
            // example, at density 3, 28 × 3 + 0.5 = 84.5, which truncates to 84 px.
            AppUtils.notchHeight = if (height <= 0) {
              (28.0f * context.resources.displayMetrics.density + 0.5f).toInt()
            } else {
              height
            }
          }
        }
        // Set even when no brand matched, so the probe never repeats in this process.
        AppUtils.notchChecked = true
      }
      // A device without a cutout always reports 0, whatever the status bar height is.
      if (AppUtils.hasNotch) {
        val viewContext = view.context
        val f: Float = if (viewContext == null) {
          0.0f
        } else if (AppUtils.notchChecked) {
          AppUtils.notchHeight.toFloat()
        } else {
          val identifier = viewContext.resources.getIdentifier("status_bar_height", "dimen", "android")
          if (identifier > 0) viewContext.resources.getDimensionPixelSize(identifier).toFloat() else 0.0f
        }
        val notchHeight = f.toInt()
        DebugLog.debug("挖孔高度为: %d", notchHeight)
        listener.a(notchHeight)
      } else {
        listener.a(0)
      }
    }
  }

  /**
   * This is the standard binder conversion: a null binder gives null, an in-process implementation
   * is returned as is, and a remote binder is wrapped in a new proxy.
   */
  override fun toDeviceIdManager(binder: IBinder?): Any? {
    val stubState = DeviceIdManagerStub.state
    binder ?: return null
    val queryLocalInterface = binder.queryLocalInterface("com.coolpad.deviceidsupport.IDeviceIdManager")
    return if (queryLocalInterface != null && queryLocalInterface is DeviceIdManager) queryLocalInterface
    else
      DeviceIdManagerProxy().also { proxy ->
        proxy.remote = binder
      }
  }

  /**
   * Sends the caller's package name under the interface token. readException rethrows any
   * exception the remote side wrote back, and then the reply string is the id.
   */
  @Throws(RemoteException::class)
  override fun readDeviceId(service: Any?): String? {
    val manager = service as DeviceIdManager?
    manager ?: return null
    val packageName = (holder as CoolpadIdProvider).context.packageName
    val proxy = manager as DeviceIdManagerProxy
    val obtain = Parcel.obtain()
    val obtain2 = Parcel.obtain()
    return try {
      obtain.writeInterfaceToken("com.coolpad.deviceidsupport.IDeviceIdManager")
      obtain.writeString(packageName)
      if (!proxy.remote.transact(2, obtain, obtain2, 0)) {
        val stubState = DeviceIdManagerStub.state
      }
      obtain2.readException()
      obtain2.readString()
    } finally {
      // Both parcels are recycled whether the transaction succeeds or throws.
      obtain2.recycle()
      obtain.recycle()
    }
  }

  /**
   * Treats both values as strings, so a non-string argument throws ClassCastException.
   */
  override fun sameText(str: Any?, str2: Any?): Boolean {
    return PreferenceUtils.textEquals(str as String?, str2 as String?)
  }

  /**
   * getDeviceId and setDeviceId read and write the same "device_id" entry of the KeyValueStore
   * held in holder.
   */
  override fun getDeviceId(): String? {
    return (holder as KeyValueStore).getString("device_id")
  }

  override fun setDeviceId(value: Any?) {
    val str = value as String?
    (holder as KeyValueStore).putString("device_id", str)
  }

  /**
   * Null and "" both count as empty.
   */
  override fun isNotEmpty(value: Any?): Boolean {
    return !TextUtils.isEmpty(value as String?)
  }

  /**
   * With no vendor, the input is returned unchanged. Otherwise the vendor resolves it, and a new
   * kind-12 helper wrapping the same vendor is passed as the callback.
   */
  override fun resolveKey(str: Any?, key: String?, vendor: AccountSyncState?): String? {
    val orig = str as String?
    return if (vendor != null) vendor.resolve(orig, key, ReaderRequestHelper(vendor, 12)) as String?
    else orig
  }

  /**
   * The load-failure callback for the reader activity: it ends the request log, shows a retry
   * toast and closes the activity.
   */
  override fun accept(t: Any?) {
    val th = t as Throwable
    val activity = holder as NovReaderActivity
    // This exception type passes its own a and b fields to sendReqEnd. Any other throwable uses
    // the fixed code and its message.
    if (th is com.bytedance.sdk.djx.proguard2.p.g_2) {
      val h0: T2WLog = activity.h0
      h0.sendReqEnd(false, th.a, th.b, null)
    } else {
      activity.h0.sendReqEnd(false, -4567, th.message, null)
    }
    LG.e("NovReaderActivity", "load failed: msg=" + th.message)
    ToastUtil.show(HostContext.getContext(), "章节数据加载失败，请重试")
    activity.finish()
  }

  /**
   * Posts each queued task to its own handler. An exception from one post is swallowed, so the
   * remaining tasks are still posted.
   */
  fun postAll() {
    @Suppress("UNCHECKED_CAST")
    val tasks = holder as ArrayList<HandlerTask>
    tasks.size
    val context = GlobalContext.context
    for (task in tasks) {
      try {
        task.handler.post(task)
      } catch (e: Throwable) {
      }
    }
  }

  /**
   * Writes the value and a line separator through the PrintWriter held in holder.
   */
  fun printLine(serializable: Serializable?) {
    (holder as PrintWriter).println(serializable)
  }

  /**
   * Dismissing hides the held FrameLayout with GONE, so it also stops taking up layout space.
   */
  override fun onDismiss() {
    (holder as FrameLayout).setVisibility(View.GONE)
  }

  /**
   * Clicks on anything other than a NovStory, or made while the activity has no reader parameters,
   * are ignored.
   */
  override fun onItemClick(view: View?, item: Any?, viewHolder: BaseViewHolder?, position: Int) {
    if (item is NovStory) {
      val activity = holder as NovEndPageActivity
      if (activity.j0 != null) {
        com.bytedance.sdk.djx.proguard2.f.c_2.a.a(item, "recommendpage")
        val readerParams = activity.j0 ?: throw UninitializedPropertyAccessException("readerParams")
        readerParams.storyInfo = item
        // Reuses the end page's parameters with the clicked story and hands them to the reader
        // through a static field before it starts.
        NovReaderActivity.i0 = readerParams
        val intent = Intent(HostContext.getContext(), NovReaderActivity::class.java)
        intent.putExtra("key_from", 2)
        // FLAG_ACTIVITY_NEW_TASK is needed because the host context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        HostContext.getContext().startActivity(intent)
        // The end page finishes after starting the reader, so going back does not return to it.
        activity.finish()
      }
    }
  }

  /**
   * Always reports the long click as handled and does nothing else.
   */
  override fun onItemLongClick(view: View?, item: Any?, viewHolder: BaseViewHolder?, position: Int): Boolean {
    return true
  }
}
