/*
 * Puts many unrelated callback interfaces on one object whose state is just a kind code and an
 * untyped payload. The constructor chosen decides what payload holds, and each method casts
 * payload to the type it needs. A caller must therefore pair each method only with the matching
 * constructor and kind, because a mismatch throws ClassCastException. Only toJson, onApiFailure,
 * onApiSuccess, onDismiss and toString branch on kind. The ByteBuffer-backed methods readByte,
 * readShort and skip share one read position that advances with every call.
 */
package app.util

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.model.Decoder
import app.model.ModelLoader
import app.model.ModelLoaderRegistry
import app.model.Pool
import app.model.StreamDecoder
import app.reader.ReaderClickListener
import app.reader.layout.ReaderEventLog
import app.stats.ConfigHolder
import app.stats.OaidResult
import app.stats.SessionHolder
import app.stats.OaidProvider
import com.anythink.core.api.ATShakeViewListener
import com.bytedance.sdk.djx.core.util.ToastUtil
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.net.api.BaseRsp
import com.bytedance.sdk.djx.net.api.IApiCallback
import com.bytedance.sdk.djx.proguard2.d.d_2
import com.bytedance.sdk.djx.proguard2.p.a_2
import com.bytedance.sdk.djx.proguard2.p.b
import com.bytedance.sdk.djx.utils.HostContext
import com.bytedance.sdk.djx.utils.LG
import com.bytedance.sdk.nov.core.reader.end.NovEndPageActivity
import event.EventSink
import bytes.ByteReader
import fragment.ReaderFragment
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import resolver.OaidAvailability
import resolver.Resolver
import org.json.JSONObject
import app.load.EncodeOptions
import encoder.Encoder
import pool.ByteArrayPool
import com.talvalix.zqshuadjukan.StartActivity
import prefs.PreferenceUtils

// Shared implementation of several callbacks; [kind] selects which behaviour applies.
class DispatchWrapper : ATShakeViewListener, OaidProvider,
    IApiCallback<Any?>, ByteReader, EventSink, OaidAvailability, Decoder, Encoder {

    val kind: Int
    /**
     * The payload can be a ByteBuffer, Pool, ByteArrayPool, Resolver, SessionHolder, ConfigHolder,
     * activity, listener, FrameLayout or fragment, depending on how the object was built.
     */
    var payload: Any? = null

    constructor(
        value: Any?,
        kind: Int
    ) {
        this.kind = kind
        payload = value
    }

    constructor (context: Context) {
        kind = 0
        payload = ReaderEventLog(context)
    }

    constructor(type: Int) {
        kind = type
        // Type 15 supplies the Pool that buildLoader wraps, type 13 leaves the payload null, and
        // every other type starts with an empty ArrayList.
        payload = when (type) {
            15 -> Pool(7)
            13 -> null
            else -> ArrayList<Any>()
        }
    }

    constructor(buffer: ByteBuffer) {
        kind = 2
        payload = buffer
        // Changing the byte order changes the caller's buffer object itself, so any other holder
        // of the same buffer also reads big-endian afterwards.
        buffer.order(ByteOrder.BIG_ENDIAN)
    }

    /**
     * The method reads the "value" column of the first row returned by the provider. It returns
     * null when the query yields no cursor or throws, and returns a result with a null value when
     * the cursor is closed or lacks that column.
     */
    override fun fetch(context: Context): OaidResult? {
        val result = OaidResult(0)

        val contentResolver: ContentResolver = context.getContentResolver()

        val uri: Uri = Uri.parse("content://com.meizu.flyme.openidsdk/")

        var cursor: Cursor? = null
        try {
            cursor = contentResolver.query(uri, null, null, arrayOf("oaid"), null)
            if (cursor == null) {
                return null
            }
            result.value = if (cursor.isClosed) null else {
                cursor.moveToFirst()
                val index = cursor.getColumnIndex("value")
                if (index >= 0) cursor.getString(index) else null
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        } finally {
            // The finally block runs on the early null return too, so the cursor is closed on
            // every path.
            cursor?.close()
        }

        return result
    }

    override fun isAvailable(
        ctx: Context?
    ): Boolean {
        if (ctx == null) {
            return false
        }
        // The payload must be a Resolver, and its answer is cast to Boolean, so a non-Boolean
        // answer throws instead of returning false.
        return (payload as Resolver).resolve(ctx) as Boolean
    }

    override fun readShort(): Int {
        // The first byte is the high one. For example, bytes 0x81, 0x02 read as -127 and 2; -127
        // shl 8 masked with 0xFF00 gives 0x8100, and OR 0x02 gives 0x8102 = 33026. The masks strip
        // the sign extension from toInt.
        return ((readByte() shl 8) and 0xFF00) or (readByte() and 0xFF)
    }

    /**
     * Copies the whole InputStream into the file through a 64 KiB buffer borrowed from the
     * ByteArrayPool payload. It returns true only if every write and the close succeed, and an
     * IOException is logged at debug level and yields false. The source stream is left open for
     * the caller.
     */
    override fun encodeStream(
        data: Any,
        file: File,
        options: EncodeOptions
    ): Boolean {
        var os: OutputStream? = null
        val source = data as InputStream
        val bp = payload as ByteArrayPool
        val buffer = bp.get(65536, ByteArray::class.java) as ByteArray
        var success = false
        try {
            os = FileOutputStream(file)
            var len: Int
            while (source.read(buffer).also { len = it } != -1) {
                os.write(buffer, 0, len)
            }
            os.close()
            // Nulling the stream after a successful close keeps the finally block from closing it
            // a second time.
            os = null
            success = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                }
            }
            // The buffer goes back to the pool on every path, including failure.
            bp.put(buffer)
        }
        return success
    }

    override fun buildLoader(
        r: ModelLoaderRegistry
    ): ModelLoader {
        // The registry is ignored, and the loader always wraps the Pool created by the type-15
        // constructor.
        return StreamDecoder(payload as Pool, 1)
    }

    override fun readByte(): Int {
        val buffer = payload as ByteBuffer
        if (buffer.remaining() < 1) {
            return -1
        }
        // The result is the signed byte, from -128 to 127, and -1 means the buffer is exhausted.
        return buffer.get().toInt()
    }

    override fun toJson(): JSONObject {
        // Kind 10 describes the session, and every other kind dumps stored configuration.
        // Exceptions are swallowed in both branches, so a partially filled object can be returned.
        when (kind) {
            10 -> {
                val info = payload as SessionHolder
                val result = JSONObject()
                try {
                    result.put("appId", info.config.appId)
                    result.put("isMainProcess", info.process.isMainProcess())
                } catch (e: Throwable) {
                }

                return result
            }
            else -> {
                val holder = payload as ConfigHolder
                val info = holder.config
                val manager = holder.prefs
                val result = JSONObject()
                val json = JSONObject()
                try {
                    result.put("appId", info.appId)
                    // Intervals print as milliseconds only when positive, for example 30000
                    // becomes "30000ms", while 0, the default when unset, prints "--".
                    val backgroundSessionInterval =
                        manager.getLong("session_interval", 0)
                    json.put(
                        "后台会话时长",
                        if (backgroundSessionInterval > 0) backgroundSessionInterval.toString() + "ms" else "--"
                    )
                    val eventReportInterval =
                        manager.getLong("batch_event_interval", 0)
                    json.put(
                        "事件上报周期",
                        if (eventReportInterval > 0) eventReportInterval.toString() + "ms" else "--"
                    )
                    val abTestInterval =
                        manager.getLong("abtest_fetch_interval", 0)
                    json.put(
                        "AB实验更新周期",
                        if (abTestInterval > 0) abTestInterval.toString() + "ms" else "--"
                    )
                    json.put("全埋点开关", manager.getBoolean("bav_log_collect", false))
                    json.put("AB实验开关", manager.getBoolean("bav_ab_config", false))
                    json.put("实时埋点事件", manager.getString("real_time_events", "[]"))
                    json.put(
                        "禁止采集手机详情",
                        manager.getBoolean("forbid_report_phone_detail_info", false)
                    )
                    val configUpdateInterval =
                        manager.getLong("fetch_interval", 0)
                    json.put(
                        "服务端配置更新周期",
                        if (configUpdateInterval > 0) configUpdateInterval.toString() + "ms" else "--"
                    )
                    json.put("禁止内部监控开关", manager.getBoolean("applog_disable_monitor", false))
                    // The default is -1, so 0 is a real value here. A stored 0 prints "0条", and an
                    // unset size prints "--条".
                    val eventBatchSize =
                        manager.getInt("batch_event_size", -1)
                    json.put(
                        "事件累计上报数量",
                        (if (eventBatchSize >= 0) eventBatchSize.toString() else "--") + "条"
                    )
                    json.put("禁止采集的敏感字段", manager.getString("sensitive_fields", "--"))
                    json.put("服务端黑名单事件", holder.blockedEvents)
                    // The config object is attached last, so if any read above throws, the result
                    // carries only appId.
                    result.put("config", json)
                } catch (e: Throwable) {
                }
                return result
            }
        }
    }

    override fun onApiFailure(e: DJXError, extra: Any?) {
        // Kind 3 works on an end-page activity and hides its favorite TextView on failure. Other
        // kinds toast a failure message and log the error.
        when (kind) {
            3 -> {
                val response = extra as d_2?
                val activity = payload as NovEndPageActivity
                val favoriteTextView = activity.h0.value as TextView?
                favoriteTextView?.visibility = View.GONE
            }
            else -> {
                val response = extra as BaseRsp<*>?
                ToastUtil.show(HostContext.getContext(), "收藏失败，请稍后重试")
                LG.w("NovReaderMenuDialog", "book shelf fail, msg=" + e.msg)
            }
        }
    }

    override fun onApiSuccess(extra: Any?) {
        when (kind) {
            3 -> {
                val response = extra as d_2?
                val activity = payload as NovEndPageActivity
                val favoriteTextView = activity.h0.value as TextView?
                favoriteTextView?.visibility = if (response?.data.isNullOrEmpty()) View.GONE else View.VISIBLE

                val adapter = activity.l0
                adapter?.addAll(response?.data?.let { b.a(it) })
            }
            else -> {
                // After a success, the story is marked as favorite locally and message 1 is posted
                // to the menu's handler so it can react.
                val response = extra as BaseRsp<*>?
                ToastUtil.show(HostContext.getContext(), "收藏成功")
                val holder = payload as ReaderClickListener
                val menu = holder.dialog
                val book = menu.bookSource.story
                book.setFavorite(true)
                (menu.handler).sendEmptyMessage(1)
            }
        }
    }

    override fun onDismiss() {
        // Kind 4: the agreement dialog of a StartActivity closed; confirm stores consent and starts
        // the SDKs, the other choice leaves.
        if (kind == 4) {
            val activity = payload as StartActivity
            // The !! throws if the activity has no agreement dialog at dismissal time.
            if (activity.agreementDialog!!.agreed) {
                PreferenceUtils.setFlag("isAgree")
                activity.initAdSdks()
            } else {
                activity.finish()
            }
            return
        }
        (payload as FrameLayout).visibility = View.GONE
    }

    override fun skip(n: Long): Long {
        val buffer = payload as ByteBuffer
        // The skip is clamped to what remains, so with 10 bytes left and n = 25, advance is 10 and
        // 10 is returned. The toInt conversion is lossless because the minimum never exceeds
        // remaining(), which is an Int.
        val advance = Math.min(buffer.remaining().toLong(), n).toInt()
        (buffer as Buffer).position(buffer.position() + advance)
        return advance.toLong()
    }

    override fun toString(): String {
        when (kind) {
            8 -> {
                // Kind 8 appends the held fragment, which may be null, to the default identity
                // string.
                return super.toString() + "{fragment=" + (payload as ReaderFragment?) + "}"
            }
            else -> {
                return super.toString()
            }
        }
    }

    companion object {
        @Volatile
        var instance: DispatchWrapper? = null
    }
}
