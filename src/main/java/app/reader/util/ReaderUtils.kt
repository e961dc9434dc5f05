/*
 * Gathers helpers shared by the reader and the crash/metrics reporting code in one singleton. They
 * cover path-based JSONObject lookups, filling a JSONObject with device and network details, and
 * level-filtered logging through LG. They also build bounded stack-trace text with cycle
 * detection, load drawables with fallbacks and run a lazily started background thread. Values that
 * are costly to read are cached in mutable fields that start at -1 or null: max memory, CPU ABI
 * list and clock ticks. getParentJson is the shared step behind the three getJson methods, and
 * printThrowable hands suppressed and cause throwables to printCauseChain, which recurses through
 * them with a shared identity set.
 */
package app.reader.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Build
import android.system.Os
import android.system.OsConstants
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.misc.ReaderRequestHelper
import app.stats.CpuInfo
import app.stats.EventSpec
import clock.ClockInfo
import com.bytedance.sdk.djx.utils.LG
import enums.EnumOrdinals
import identity.DeviceIdentifier
import logging.Logger
import monitor.MonitorUtils
import network.NetworkSwitchMap
import report.LogHandler
import report.LogManager
import rom.RomUtil
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.InvocationTargetException
import java.util.Collections
import java.util.IdentityHashMap
import java.util.Locale
import java.util.TimeZone
import kotlin.math.min
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object ReaderUtils {

    /**
     * log only checks this for null and returns early when it is null. The text itself goes to LG,
     * not to this object.
     */
    var logger: Logger? = null

    @Volatile
    var useAppCompatDrawable = true

    @Volatile
    @JvmField
    var defaultThread: QueuedHandlerThread? = null

    var initialized = false
    var cachedCpuCount = -1
    /**
     * -1 means not read yet. putDeviceInfo fills it from Runtime.maxMemory on first use.
     */
    var maxMemory = -1L
    var cpuAbiCache: String? = null
    /**
     * -1 means not read yet. getMillisPerTick stores the sysconf result here, or 100 when sysconf
     * gives a non-positive value.
     */
    var clockTicksPerSecond = -1L

    var defaultTag = ""

    /**
     * arr is a key path: every entry except the last names a nested object, and the last names the
     * int. For example, ["a","b","c"] reads parent.a.b.c. A null parent, a missing node or a
     * missing or non-numeric key gives defaultValue. arr must not be empty, because arr[arr.size -
     * 1] would then throw.
     */
    fun getJsonInt(arr: Array<String>, defaultValue: Int, parent: JSONObject?): Int {
        val json: JSONObject = getParentJson(parent, *arr) ?: return defaultValue

        val finalValue = json.optInt(arr[arr.size - 1], defaultValue)
        MonitorUtils.log("JSONUtil", "normal get jsonInt: ${arr[arr.size - 1]} : $finalValue")

        return finalValue

    }

    fun logInfo(format: String, vararg args: Any?) {
        log(Log.INFO, "ReaderLog", format, *args)
    }

    /**
     * Same as logInfo but under a separate tag.
     */
    fun logReaderOp(format: String, vararg args: Any?) {
        log(Log.INFO, "ReaderLog-\u9605\u8bfb\u5668\u64cd\u4f5c", format, *args)
    }

    /**
     * Each group of fields has its own try, so a failure in one group skips only the rest of that
     * group. Keys already put stay in info. A null info returns at once without touching the
     * context.
     */
    fun putDeviceInfo(info: JSONObject?, context: Context) {
        if (info == null) {
            return
        }
        val builder = StringBuilder()
        try {
            builder.append(Build.VERSION.INCREMENTAL)
            if (builder.length > 0) {
                info.put("rom", builder.toString())
            }
            info.put("rom_version", RomUtil.getRomVersion())
        } catch (e: Throwable) {
        }
        try {
            val cpuModel = CpuInfo.getCpuModel()
            info.put("cpu_model", if (TextUtils.isEmpty(cpuModel)) "" else cpuModel)
        } catch (e: Throwable) {
        }
        try {
            val displayMetrics: DisplayMetrics = context.applicationContext.resources.displayMetrics
            val densityDpi = displayMetrics.densityDpi
            // Only 120, 240 and 320 dpi get their own names. Any other value, such as 160 or 480,
            // is reported as "mdpi".
            val density = when (densityDpi) {
                DisplayMetrics.DENSITY_LOW -> "ldpi"
                DisplayMetrics.DENSITY_HIGH -> "hdpi"
                DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
                else -> "mdpi"
            }
            info.put("density_dpi", densityDpi)
            info.put("display_density", density)
            // Height comes first, so a 1080-wide, 2400-tall screen gives "2400x1080".
            info.put("resolution", "${displayMetrics.heightPixels}x${displayMetrics.widthPixels}")
        } catch (e: Exception) {
        }
        try {
            val language = context.applicationContext.resources.configuration.locale.language
            if (!TextUtils.isEmpty(language)) {
                info.put("language", language)
            }
            val country = Locale.getDefault().country
            if (!TextUtils.isEmpty(country)) {
                info.put("region", country)
            }
            // Raw offset in hours, clamped to [-12, 12]
            var offset = TimeZone.getDefault().rawOffset / 3600000
            // Integer division truncates toward zero, so +5:30 (19800000 ms) gives 5 and -3:30
            // gives -3. The upper clamp to 12 happens inside the put below.
            if (offset < -12) {
                offset = -12
            }
            info.put("timezone", if (offset > 12) 12 else offset)
        } catch (e: Exception) {
        }
        try {
            // The runtime is queried only while the cache holds -1. If that call fails, -1 stays,
            // and -1 / 1024 puts 0.
            if (maxMemory == -1L) {
                try {
                    maxMemory = Runtime.getRuntime().maxMemory()
                } catch (e: Exception) {
                }
            }
            // Bytes become KiB: 536870912 becomes 524288.
            info.put("max_memory", maxMemory / 1024L)
        } catch (e: Exception) {
        }
        try {
            info.put("identifier", DeviceIdentifier.getIdentifier(context))
        } catch (e: Exception) {
        }
        try {
            info.put("os", "Android")
            val release = Build.VERSION.RELEASE
            // A release without a dot gets ".0" added: "12" becomes "12.0", while "8.1.0" stays
            // unchanged.
            info.put("os_version", if (!release.contains(".")) release + ".0" else release)
            info.put("os_api", Build.VERSION.SDK_INT)
            var model = Build.MODEL
            val brand = Build.BRAND
            // The brand is put in front unless the model already contains it, and the check is
            // case-sensitive. Brand "google" with model "Pixel 7" gives "google Pixel 7".
            if (model == null) {
                model = brand
            } else if (brand != null && !model.contains(brand)) {
                model = "$brand $model"
            }
            info.put("device_model", model)
            info.put("device_brand", brand)
            info.put("device_manufacturer", Build.MANUFACTURER)
            info.put("cpu_abi", getCpuAbi())
            val packageName = context.packageName
            info.put("package", packageName)
            val applicationInfo: ApplicationInfo? =
                context.packageManager.getPackageInfo(packageName, 0).applicationInfo
            if (applicationInfo != null) {
                val labelRes = applicationInfo.labelRes
                // Only a positive resource id is looked up, so an app label without a string
                // resource leaves display_name out.
                if (labelRes > 0) {
                    info.put("display_name", context.getString(labelRes))
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Walks every key except the last and returns the object that should hold the last key. A
     * one-element path returns parent itself, and a missing or non-object node returns null.
     */
    fun getParentJson(parent: JSONObject?, vararg arr: String): JSONObject? {
        if (parent == null) {
            // This exception is never thrown. It only carries a stack trace for the debug-mode log
            // line.
            val npthRuntimeException = RuntimeException()

            if (com.apm.insight.g_2.g.isDebugMode()) {
                Log.e("npth", "JSONUtil err get JsonFromParent: null json", npthRuntimeException)
            }

            return null;
        }

        var p: JSONObject = parent

        for (i in 0 until arr.size - 1) {
            val s = arr[i]
            val c2: JSONObject? = p.optJSONObject(s)

            if (c2 == null) {
                MonitorUtils.log("JSONUtil", "err get json: not found node:$s")
                return null
            }

            p = c2
        }

        return p
    }

    //load config
    fun getJsonArray(j_obj: JSONObject?, vararg arr: String): JSONArray? {
        val json: JSONObject = getParentJson(j_obj, *arr) ?: return null
        val array = json.optJSONArray(arr[arr.size - 1])
        MonitorUtils.log("ApmConfig", "normal get configArray: ${arr[arr.size - 1]} : ${array}")

        return array
    }

    fun getJsonString(j_obj: JSONObject?, vararg arr: String): String? {
        val json: JSONObject = getParentJson(j_obj, *arr) ?: return null
        // optString gives an empty string for a missing key, so null comes back only when the path
        // to the parent fails.
        val str = json.optString(arr[arr.size - 1])
        MonitorUtils.log("ApmConfig", "normal get configArray: ${arr[arr.size - 1]} : $str")
        return str
    }

    /**
     * The result is cached in ClockInfo.millisPerTick with -1 as "not computed". The typical 100
     * ticks per second gives 10 ms. Integer division truncates, so 300 ticks would give 3.
     */
    fun getMillisPerTick(): Long {
        if (ClockInfo.millisPerTick == -1L) {
            var clockTicksPerSec = clockTicksPerSecond
            if (clockTicksPerSec <= 0) {
                clockTicksPerSec = Os.sysconf(OsConstants._SC_CLK_TCK);
                if (clockTicksPerSec <= 0) {
                    clockTicksPerSec = 100L
                }
                clockTicksPerSecond = clockTicksPerSec
            }
            ClockInfo.millisPerTick = 1000L / clockTicksPerSec
        }
        return ClockInfo.millisPerTick;
    }

    /**
     * Arrays longer than 384 keep their first 256 and last 128 entries. For length 1000, the
     * second loop reads indexes 872 to 999. Shorter arrays return the same instance, not a copy.
     */
    fun trimArray(original: JSONArray): JSONArray {
        if (original.length() <= 384) {
            return original
        }
        val newJsonArray = JSONArray()
        for (i in 0 until 256) {
            newJsonArray.put(original.opt(i))
        }
        for (i2 in 256 until 384) {
            newJsonArray.put(original.opt(original.length() - (384 - i2)))
        }
        return newJsonArray
    }

    /**
     * Double-checked locking on the ReaderUtils class creates and starts the thread only once,
     * even when several threads call at the same time.
     */
    fun getDefaultThread(): QueuedHandlerThread {
        if (defaultThread == null) {
            synchronized(ReaderUtils::class.java) {
                if (defaultThread == null) {
                    defaultThread = QueuedHandlerThread("default_npth_thread")
                    defaultThread!!.thread.start()
                }
            }
            defaultThread!!.thread
        }
        return defaultThread!!
    }

    fun putNetworkInfo(json: JSONObject, context: Context) {
        try {
            val accessType = MonitorUtils.getNetworkType(context)
            var network = ""
            try {
                // Switch map over the ordinal of the network type
                network = when (NetworkSwitchMap.mapping[EnumOrdinals.ordinal(accessType)]) {
                    1 -> "wifi"
                    2 -> "2g"
                    3 -> "3g"
                    4 -> "4g"
                    5 -> "mobile"
                    else -> ""
                }
            } catch (ee: Exception) {

            }
            json.put("access", network)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            // "phone" is the TELEPHONY_SERVICE name. When no manager exists the method returns,
            // but "access" is already in json.
            val telephonyManager = context.applicationContext
                .getSystemService("phone") as TelephonyManager? ?: return
            val simOperatorName = telephonyManager.networkOperatorName
            if (!TextUtils.isEmpty(simOperatorName)) {
                json.put("carrier", simOperatorName)
            }
            val simOperator = telephonyManager.networkOperator
            if (!TextUtils.isEmpty(simOperator)) {
                json.put("mcc_mnc", simOperator)
            }
        } catch (e2: Exception) {

            e2.printStackTrace()
        }
    }

    /**
     * Always returns an object, never null. If a getter or appendTo throws, the error goes to
     * LogManager and the fields put before the failure are kept.
     */
    fun buildMetricJson(metric: EventSpec): JSONObject {
        val result = JSONObject()
        try {
            result.put("metrics_category", metric.getCategory())
            result.put("metrics_name", metric.getName())
            result.put("metrics_value", metric.getValue())
            metric.appendTo(result)
        } catch (e: Throwable) {
            val handler: LogHandler = LogManager.getInstance()
            (handler as LogManager).logError(null, "JSON handle failed", e);
        }
        return result
    }

    fun isEmptyArray(array: JSONArray?): Boolean {
        return array == null || array.length() == 0
    }

    /**
     * True for a null or keyless object, or when "logcat" is missing, is not an array or is empty.
     */
    fun isEmptyLogcat(json: JSONObject?): Boolean {
        return json == null || json.length() == 0 ||
                isEmptyArray(json.optJSONArray("logcat"))
    }

    /**
     * Joins SUPPORTED_ABIS with ", ", so ["arm64-v8a", "armeabi-v7a"] becomes "arm64-v8a,
     * armeabi-v7a". It uses CPU_ABI when that array is empty and "unknown" for an empty result or
     * an exception. Once set, the cache is returned without reading Build again.
     */
    fun getCpuAbi(): String? {
        if (cpuAbiCache == null) {
            try {
                var stringBuilder = StringBuilder()
                if (Build.SUPPORTED_ABIS.size > 0) {
                    val cpuAbis = Build.SUPPORTED_ABIS
                    for ((i, cpuAbi) in cpuAbis.withIndex()) {
                        stringBuilder.append(cpuAbi)
                        if (i != cpuAbis.size - 1) {
                            stringBuilder.append(", ")
                        }
                    }
                } else {
                    stringBuilder = StringBuilder(Build.CPU_ABI)
                }
                if (TextUtils.isEmpty(stringBuilder.toString())) {
                    cpuAbiCache = "unknown";
                } else {
                    cpuAbiCache = stringBuilder.toString()
                }
            } catch (e: Exception) {
                cpuAbiCache = "unknown"
            }
        }
        return cpuAbiCache
    }

    fun logError(format: String, vararg args: Any?) {
        log(Log.ERROR, "ReaderLog", format, *args);
    }

    fun logDebug(format: String, vararg args: Any?) {
        log(Log.DEBUG, "ReaderLog", format, *args)
    }

    /**
     * Priorities below Log.INFO, including every logDebug call, are dropped here. So only INFO,
     * WARN and ERROR reach LG, and ASSERT passes the check but matches no branch.
     */
    @JvmStatic
    fun log(priority: Int, tag: String, format: String?, vararg args: Any?) {
        if (logger == null) {
            return
        }
        if (priority >= Log.INFO) {
            val result = when {
                // Without a format, the args are joined with no separator, so ("", 1, "a") gives
                // "1a".
                format.isNullOrEmpty() -> if (args.isEmpty()) "" else {
                    val sb = StringBuilder()
                    for (element in args) sb.append(element)
                    sb.toString()
                }
                else -> try {
                    // If formatting fails, the stack trace is written with android Log, and the
                    // raw format string is then logged unformatted.
                    String.format(format, *args)
                } catch (e: Exception) {
                    Log.e("ReaderLog", "log format = $format\n格式化失败 -> error = ${Log.getStackTraceString(e)}")
                    format
                }
            }
            when (priority) {
                Log.DEBUG -> LG.d(tag, result)
                Log.INFO -> LG.i(tag, result)
                Log.WARN -> LG.w(tag, result)
                Log.ERROR -> LG.e(tag, result)
                else -> { }
            }
        }
    }

    /**
     * Tries AppCompatResources first, using a ContextThemeWrapper when a theme is given. A missing
     * class disables that path for good. A missing resource falls through to ResourcesCompat,
     * which uses drawableContext's own theme when theme is null.
     */
    fun getCompatDrawable(hostContext: Context, drawableContext: Context, res: Int, theme: Resources.Theme?): Drawable? {
        try {
            if (useAppCompatDrawable) {
                return AppCompatResources.getDrawable(
                    if (theme != null) ContextThemeWrapper(drawableContext, theme) else drawableContext,
                    res
                )
            }
        } catch (e: NoClassDefFoundError) {
            useAppCompatDrawable = false
        } catch (e: IllegalStateException) {
            // IllegalStateException propagates when both contexts belong to the same package.
            // Otherwise ContextCompat loads the drawable.
            if (hostContext.packageName == drawableContext.packageName) throw e;
            return ContextCompat.getDrawable(drawableContext, res);
        } catch (e: Resources.NotFoundException) {
        }
        val resources = drawableContext.resources
        return ResourcesCompat.getDrawable(resources, res, theme ?: drawableContext.theme)
    }

    fun getStackTraceText(throwable: Throwable): String {
        val stringWriter = StringWriter()
        val printWriter = PrintWriter(stringWriter);

        var t: Throwable? = throwable
        var cutoff = 0
        try {
            while (t != null) {
                // The top throwable plus up to 21 causes are checked. If any of them is a
                // StackOverflowError, the whole top throwable goes through printThrowable, whose
                // frame caps bound the output. Other chains use the platform printStackTrace, and
                // any exception while writing yields an empty string.
                if (t is StackOverflowError) {
                    printThrowable(throwable, printWriter)
                } else {
                    // Walk at most 20 causes looking for a stack overflow
                    if (cutoff <= 20) {
                        t = t.cause
                        cutoff++
                        continue
                    }
                    throwable.printStackTrace(printWriter)
                }
                return stringWriter.toString()
            }
            throwable.printStackTrace(printWriter)
            return stringWriter.toString()
        } catch (e: Exception) {
            return ""
        } finally {
            printWriter.close()
        }
    }

    /**
     * Lines are written through ReaderRequestHelper(pw, 11) while holding the writer's lock. The
     * identity set passed down lets printCauseChain spot a throwable reached twice.
     */
    fun printThrowable(throwable: Throwable?, pw: PrintWriter) {
        if (throwable == null) {
            return
        }
        val printer = ReaderRequestHelper(pw, 11)

        val dejaVu = Collections.newSetFromMap<Throwable>(IdentityHashMap())
        dejaVu.add(throwable)
        synchronized(pw) {
            printer.printLine(throwable)
            val trace = throwable.stackTrace
            var cutoff = 0
            for (traceElement in trace) {
                // At most 257 frames are printed, because the check runs before each frame. A
                // 1000-frame trace prints 257 frames and then "... skip 743 lines".
                if (cutoff > 256) {
                    printer.printLine("\t... skip " + (trace.size - cutoff) + " lines")
                    break
                }
                printer.printLine("\tat $traceElement")
                cutoff++
            }
            val suppressed = throwable.suppressed
            for (se in suppressed) printCauseChain(se, printer, trace, "Suppressed: ", "\t", dejaVu)
            val cause = throwable.cause
            if (cause != null) printCauseChain(cause, printer, trace, "Caused by: ", "", dejaVu)
        }
    }

    fun <E : Enum<E>> createEntries(entries: Array<E>): enumeration.EnumEntries<E> = enumeration.EnumEntriesList(entries)

    /**
     * Compares at most the first 256 frames of each trace from the end backwards and prints only
     * the frames that differ. A 10-frame cause whose last 6 frames match its parent prints 4
     * frames and then "... 6 more". Suppressed throwables get one more tab of indent, and causes
     * keep the current indent.
     */
    fun printCauseChain(
        throwable: Throwable, printer: ReaderRequestHelper, parentTrace: Array<StackTraceElement>,
        prefix: String, indent: String, dejaVu: MutableSet<Throwable>
    ) {
        // Membership is by identity, so only the same instance counts as seen, and it prints a
        // marker instead of recursing again.
        if (dejaVu.contains(throwable)) {
            printer.printLine("\t[CIRCULAR REFERENCE:$throwable]")
            return
        }
        dejaVu.add(throwable)
        val trace = throwable.stackTrace
        val m = min(trace.size, 256)
        val n = min(parentTrace.size, 256)
        var framesInCommon = 0
        var i = m - 1
        var j = n - 1
        while (i >= 0 && j >= 0 && trace[i] == parentTrace[j]) {
            i--
            j--
        }
        framesInCommon = m - 1 - i
        printer.printLine(indent + prefix + throwable)
        for (i2 in 0..i) {
            printer.printLine("$indent\tat ${trace[i2]}")
        }
        if (m < trace.size) {
            printer.printLine("\t... skip ${trace.size - m} lines")
        }

        if (framesInCommon != 0) {
            printer.printLine("$indent\t... $framesInCommon more")
        }

        val suppressed = throwable.suppressed
        for (se in suppressed) printCauseChain(se, printer, trace, "Suppressed: ", "$indent\t", dejaVu)
        val cause = throwable.cause
        if (cause != null) printCauseChain(cause, printer, trace, "Caused by: ", indent, dejaVu)
    }

    /**
     * Loads the class by name and calls its no-argument constructor. A missing class becomes
     * IllegalArgumentException, and each of the four reflective failures becomes a
     * RuntimeException naming the class.
     */
    fun instantiateModule(className: String?) {
        val ncd: Class<*> = try {
            Class.forName(className)
        } catch (ex: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", ex)
        }
        var capabilities: Any? = ncd
        try {
            capabilities = ncd.getDeclaredConstructor().newInstance()
        } catch (ex: InstantiationException) {
            throwInstantiationError(ncd, ex)
        } catch (ex: IllegalAccessException) {
            throwInstantiationError(ncd, ex)
        } catch (ex: NoSuchMethodException) {
            throwInstantiationError(ncd, ex)
        } catch (ex: InvocationTargetException) {
            throwInstantiationError(ncd, ex)
        }
        throw RuntimeException("Expected instanceof GlideModule, but found: $capabilities")
    }

    /**
     * The Nothing return type lets the catch blocks above call it as a statement that never
     * completes normally.
     */
    fun throwInstantiationError(ncd: Class<*>, ex: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $ncd", ex)
    }
}
