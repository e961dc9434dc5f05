/*
 * Tests the reader's static helpers under Robolectric: path lookups into nested JSON, device and
 * network fields written into a JSON object, clock-tick length, array trimming, CPU ABI text,
 * stack-trace text, conditional logging, drawables and module creation. Several helpers cache
 * their results in static fields, so the tests reset those fields before changing the shadows the
 * helpers read.
 */
package app.reader.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.system.OsConstants
import android.telephony.TelephonyManager
import android.os.Build
import app.stats.StatisticItem
import clock.ClockInfo
import com.talvalix.zqshuadjukan.R
import logging.Logger
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowOs
import org.robolectric.util.ReflectionHelpers
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ReaderUtilsTest {
    private val app: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds n fake frames for the given class name, with methods m0, m1, … and line numbers equal
     * to their index.
     */
    private fun frames(name: String, n: Int) = Array(n) { StackTraceElement(name, "m$it", "F.java", it) }

    @Test
    fun jsonPathReads() {
        val j = JSONObject("""{"a":{"b":{"n":5,"s":"x","arr":[1,2]}}}""")
        // getParentJson walks all keys but the last and returns the object that holds the last
        // one; for a.b that is the very object under a.
        assertSame(j.getJSONObject("a"), ReaderUtils.getParentJson(j, "a", "b"))
        assertEquals(5, ReaderUtils.getJsonInt(arrayOf("a", "b", "n"), -1, j))
        // A missing key anywhere on the path, or a null root, yields the given default.
        assertEquals(-1, ReaderUtils.getJsonInt(arrayOf("a", "c", "n"), -1, j))
        assertEquals(-1, ReaderUtils.getJsonInt(arrayOf("n"), -1, null))
        assertEquals("x", ReaderUtils.getJsonString(j, "a", "b", "s"))
        assertEquals(2, ReaderUtils.getJsonArray(j, "a", "b", "arr")!!.length())
        // A path that fails at its first key gives null instead of throwing.
        assertNull(ReaderUtils.getJsonArray(j, "b", "arr"))
    }

    @Test
    fun deviceAndNetworkInfo() {
        // The xhdpi qualifier becomes display_density, and brand and model are joined with a
        // space.
        RuntimeEnvironment.setQualifiers("xhdpi")
        ShadowBuild.setBrand("Acme")
        ShadowBuild.setModel("X1")
        val info = JSONObject()
        ReaderUtils.putDeviceInfo(info, app)
        assertEquals("xhdpi", info.get("display_density"))
        assertEquals("Acme X1", info.get("device_model"))
        assertEquals("Android", info.get("os"))
        assertTrue(info.getString("os_version").contains("."))
        assertEquals(app.packageName, info.get("package"))
        // The timezone is written as a whole-hour offset and is checked only to fall within
        // -12..12.
        assertTrue(info.getInt("timezone") in -12..12)
        assertTrue(info.has("resolution") && info.has("max_memory") && info.has("cpu_abi"))
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // A connected mobile network of type LTE is reported as 4g; carrier and mcc_mnc are copied
        // from the telephony shadow.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED))
        shadowOf(app.getSystemService(TelephonyManager::class.java)).apply {
            setNetworkOperatorName("运营商")
            setNetworkOperator("46000")
        }
        val net = JSONObject()
        ReaderUtils.putNetworkInfo(net, app)
        assertEquals("4g", net.get("access"))
        assertEquals("运营商", net.get("carrier"))
        assertEquals("46000", net.get("mcc_mnc"))
    }

    @Test
    fun ticksTrimAbiMetricAndThread() {
        // Both cached values are set to -1 so the tick length is worked out again: 250 ticks per
        // second gives 1000 / 250 = 4 ms per tick.
        ClockInfo.millisPerTick = -1
        ReaderUtils.clockTicksPerSecond = -1
        ShadowOs.setSysconfValue(OsConstants._SC_CLK_TCK, 250)
        assertEquals(4L, ReaderUtils.getMillisPerTick())
        // 1000 entries are cut to 384: the first 256 (0..255) and the last 128 (872..999, since
        // 1000 - 128 = 872).
        val big = JSONArray((0 until 1000).toList())
        val trimmed = ReaderUtils.trimArray(big)
        assertEquals(384, trimmed.length())
        assertEquals(255, trimmed.get(255))
        assertEquals(872, trimmed.get(256))
        val small = JSONArray((0 until 384).toList())
        // An array of exactly 384 entries is returned as the same object.
        assertSame(small, ReaderUtils.trimArray(small))
        ShadowBuild.setSupportedAbis(arrayOf("arm64-v8a", "armeabi-v7a"))
        // The ABI cache is cleared before each read so the new shadow values are picked up; the
        // ABI list is joined with a comma and a space.
        ReaderUtils.cpuAbiCache = null
        assertEquals("arm64-v8a, armeabi-v7a", ReaderUtils.getCpuAbi())
        // With no supported ABIs and the legacy CPU_ABI field cleared too, the result is unknown.
        ShadowBuild.setSupportedAbis(arrayOf())
        ReflectionHelpers.setStaticField(Build::class.java, "CPU_ABI", "")
        ReaderUtils.cpuAbiCache = null
        assertEquals("unknown", ReaderUtils.getCpuAbi())
        // A metric built from 5 is filed under data_statistics with value 5 and priority 7.
        val metric = StatisticItem(5).toJson()
        assertEquals("data_statistics", metric.get("metrics_category"))
        assertEquals(5, metric.get("metrics_value"))
        assertEquals(7, metric.get("metrics_priority"))
        // The default thread is created once and then reused; a task posted to it must run on the
        // thread named default_npth_thread within 5 s.
        val pool = ReaderUtils.getDefaultThread()
        assertSame(pool, ReaderUtils.getDefaultThread())
        val ran = CountDownLatch(1)
        pool.post { if (Thread.currentThread().name == "default_npth_thread") ran.countDown() }
        assertTrue(ran.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun stackTraceTextCapsFramesAndMarksCircularCauses() {
        val plain = RuntimeException("plain")
        assertTrue(ReaderUtils.getStackTraceText(plain).startsWith("java.lang.RuntimeException: plain"))
        val overflow = StackOverflowError("deep")
        overflow.stackTrace = frames("S", 300)
        val outer = RuntimeException("outer", overflow)
        outer.stackTrace = frames("O", 1000)
        // This makes the cause point back to the outer exception, forming a loop. The outer trace
        // of 1000 frames prints 257 and skips 743, and the cause's 300 frames print 256 and skip
        // 44. Meeting the outer exception again prints a circular-reference marker instead of
        // recursing.
        overflow.initCause(outer)
        val text = ReaderUtils.getStackTraceText(outer)
        assertEquals(257, text.lines().count { it.startsWith("\tat O.") })
        assertTrue(text.contains("\t... skip 743 lines"))
        assertTrue(text.contains("Caused by: java.lang.StackOverflowError: deep"))
        assertEquals(256, text.lines().count { it.startsWith("\tat S.") })
        assertTrue(text.contains("\t... skip 44 lines"))
        assertTrue(text.contains("\t[CIRCULAR REFERENCE:java.lang.RuntimeException: outer]"))
    }

    @Test
    fun logOnlyWithLoggerDrawablesModulesErrors() {
        // With no logger set, nothing reaches the ReaderLog tag.
        ReaderUtils.logger = null
        ShadowLog.clear()
        ReaderUtils.logInfo("page %d", 3)
        assertTrue(ShadowLog.getLogsForTag("ReaderLog").isEmpty())
        ReaderUtils.logger = Logger(0)
        ReaderUtils.logInfo("page %d", 3)
        // A format that does not fit its arguments is logged as the raw format string; the filter
        // below drops the extra line starting with log format.
        ReaderUtils.logError("bad %d", "x")
        val logs = ShadowLog.getLogsForTag("ReaderLog")
        assertEquals(listOf("page 3", "bad %d"), logs.map { it.msg }.filter { !it.startsWith("log format") })
        ReaderUtils.logger = null
        assertNotNull(ReaderUtils.getCompatDrawable(app, app, R.drawable.found_placeholder, null))
        // Returns the exception message, or an empty string if creation succeeded.
        fun failure(name: String) = try {
            ReaderUtils.instantiateModule(name)
            ""
        } catch (e: RuntimeException) {
            e.message!!
        }
        // Three failures with distinct messages: a class that does not exist, a class that cannot
        // be created with no arguments, and a class that is not a GlideModule, whose message ends
        // with the object's toString.
        assertEquals("Unable to find GlideModule implementation", failure("no.such.Module"))
        assertTrue(failure(Integer::class.java.name).startsWith("Unable to instantiate GlideModule implementation"))
        assertTrue(failure(Object::class.java.name).startsWith("Expected instanceof GlideModule, but found: java.lang.Object@"))
    }
}
