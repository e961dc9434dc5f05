/*
 * Robolectric tests of the DispatchTask and TaskRunnable hand-offs, of the HTTP client and of the
 * log buffers. A local HttpServer records each request as its X-A header followed by its body. It
 * answers "ok", gzipped under /gz, with the status currently held in status. Network, main looper
 * and scheduler steps are driven by hand so the asserts see settled state.
 */
package app.core

import android.accounts.Account
import android.accounts.AccountManager
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import account.AccountSyncState
import app.misc.ReaderRequestHelper
import app.monitor.EventLogBuffer
import app.monitor.MonitorServiceEntry
import app.monitor.MonitorSlaEntry
import app.reader.util.StartReportState
import app.scheduler.TaskScheduler
import app.stats.*
import app.task.TaskRunnable
import com.apm.insight.CrashType
import com.apm.insight.MonitorCrash
import com.bytedance.applog.oneid.IDBindResult
import com.bytedance.framwork.core.apm.SDKMonitor
import com.sun.net.httpserver.HttpServer
import crash.UploadParams
import layout.RootLayout
import listener.ListenerNode
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class DispatchTaskTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * The server handler adds entries on its own thread while the test reads them, hence a
     * concurrent list.
     */
    private val bodies = CopyOnWriteArrayList<String>()
    private var status = 200
    /**
     * Port 0 lets the system pick a free port; url is built from the port actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val url = "http://127.0.0.1:${server.address.port}"

    @Before
    fun startServer() {
        server.createContext("/") { ex ->
            bodies.add(ex.requestHeaders.getFirst("X-A").orEmpty() + String(ex.requestBody.readBytes(), Charsets.ISO_8859_1))
            var body = "ok".toByteArray()
            if (ex.requestURI.path == "/gz") {
                body = ByteArrayOutputStream().also { GZIPOutputStream(it).use { z -> z.write(body) } }.toByteArray()
                ex.responseHeaders.add("Content-Encoding", "gzip")
            }
            // status is read on every request, so a test can change the reply status midway.
            ex.sendResponseHeaders(status, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    @Test
    fun postGivesBodyOrErrorCode() {
        // The header "h:" and the body "hi" arrive as one recorded entry, "h:hi".
        val ok = HttpPostClient().post("$url/gz", hashMapOf("X-A" to "h:"), "hi".toByteArray())
        assertEquals(200, ok.code)
        assertEquals("ok", String(ok.body))
        assertEquals("h:hi", bodies.single())
        status = 500
        val bad = HttpPostClient().post("$url/p", null, null)
        // A 500 reply comes back as code 206 with the message as the body.
        assertEquals("206 http response code 500", "${bad.code} ${String(bad.body)}")
        // With the server stopped the request cannot connect, and the client reports 207.
        server.stop(0)
        assertEquals(207, HttpPostClient().post("$url/p", null, null).code)
    }

    @Test
    fun eventBatchSendsCommonEventsOrComesBack() {
        val info = AppInfo(ctx, "42")
        val prefs = ctx.getSharedPreferences("applog", 0)
        // The sender posts to /log, and the session runs its work on the main looper, which
        // main.idle() drains.
        val holder = SessionHolder(info, ConfigHolder(InitConfig("42"), prefs), EventSender("$url/log", HttpPostClient()), Looper.getMainLooper())
        // A flush with no events must send nothing.
        info.flush()
        main.idle()
        assertTrue(bodies.isEmpty())
        // a batch sent before anyone listens
        info.onEventV3("open", null)
        info.flush()
        main.idle()
        bodies.clear()
        val sent = ArrayList<Any>()
        info.eventCallback = callback.EventV3Callback { sent.addAll(it as List<Any>) }
        info.onEventV3("play", JSONObject().put("id", 7))
        // A plain EventBase is queued next to the play event.
        info.pendingEvents.add(EventBase())
        // Set nonzero to show that a successful send resets it.
        holder.lastFailTime = 5
        // going to the background flushes
        TaskRunnable(info, 10).run()
        main.idle()
        val batch = JSONObject(bodies.single())
        assertEquals("42", batch.getJSONObject("header").getString("aid"))
        val events = batch.getJSONArray("event_v3")
        // Only the play event appears under event_v3, yet the callback got 2 events, so the
        // EventBase is reported without going into that array.
        assertEquals("1 play 7", "${events.length()} ${events.getJSONObject(0).getString("event")} ${events.getJSONObject(0).getJSONObject("params").get("id")}")
        assertEquals(2, sent.size)
        assertEquals(0L, holder.lastFailTime)
        // From here the server answers 500, so the stop batch fails.
        status = 500
        info.onEventV3("stop", null)
        info.flush()
        main.idle()
        assertTrue(holder.lastFailTime > 0)
        // The failed event goes back to pendingEvents, and lastFailTime records the failure.
        assertEquals("stop", (info.pendingEvents.single() as CommonEvent).event)
        // commit() writes at once, so the flag is already set when the next TaskRunnable runs.
        prefs.edit().putBoolean("enter_background_not_send", true).commit()
        TaskRunnable(info, 10).run()
        main.idle()
        // Still 2: the play batch and the failed stop attempt; with the flag set, kind 10 sends
        // nothing.
        assertEquals(2, bodies.size)
    }

    @Test
    fun crashReportAndLogUpload() {
        val reports = ArrayList<JSONObject>()
        StartReportState.ready = false
        // The sender returns true and keeps each report, so the test can read the header.
        DispatchTask(0, MonitorCrash("7", "1.2"), crash.CrashLogSender { reports.add(it); true }).run()
        assertEquals("7 1.2", reports.single().getJSONObject("header").let { it.getString("aid") + " " + it.getString("app_version") })
        // Dispatching the report also sets StartReportState.ready.
        assertTrue(StartReportState.ready)

        com.apm.insight.g_2.g.alogUploadUrl = "$url/alog"
        val params = UploadParams().apply {
            appId = "7"; deviceId = "d1"; processName = ctx.packageName
            files = listOf(File(ctx.filesDir, "a.log").apply { writeText("line") })
        }
        DispatchTask(params, CrashType.JAVA, "up1").run()
        // The upload body starts with "PK", the zip signature, and the id is recorded as uploaded.
        assertTrue(bodies.single().startsWith("PK"))
        assertTrue(ContextFunctionsKt.uploadedAlogs.contains("up1"))
        // After deviceId is cleared, the second dispatch sends no request and does not record up2.
        params.deviceId = ""
        DispatchTask(params, CrashType.JAVA, "up2").run()
        assertEquals(1, bodies.size)
        assertFalse(ContextFunctionsKt.uploadedAlogs.contains("up2"))
    }

    @Test
    fun pendingAccountDataWrittenThenCleared() {
        val am = AccountManager.get(ctx)
        val account = Account("u", "t")
        shadowOf(am).addAccount(account)
        val helper = AccountCacheHelper(AppInfo(ctx, "1"), am)
        helper.pendingUserData["k"] = "v"
        // With a null account the pending data stays queued.
        DispatchTask(3, null, helper).run()
        assertEquals("v", helper.pendingUserData["k"])
        // With an account, the data is written through AccountManager and the queue is emptied.
        DispatchTask(3, account, helper).run()
        assertEquals("v", am.getUserData(account, "k"))
        assertTrue(helper.pendingUserData.isEmpty())

        val state = AccountSyncState()
        state.pendingUserData["k2"] = "w"
        // Before accountManager is set, kind 5 keeps the entry pending; after it is set, the entry
        // is written and cleared.
        DispatchTask(5, account, state).run()
        assertEquals(1, state.pendingUserData.size)
        state.accountManager = am
        DispatchTask(5, account, state).run()
        assertEquals("w", am.getUserData(account, "k2"))
        assertTrue(state.pendingUserData.isEmpty())
    }

    @Test
    fun cutoutTopInsetReachesListener() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val got = ArrayList<Int>()
        val plain = RootLayout(activity)
        // Listeners are registered before the views are attached, so nothing is reported yet.
        ReaderRequestHelper(plain, 0).a { got.add(it) }
        // This view reports a display cutout with an 88-pixel top inset.
        val notched = object : RootLayout(activity) {
            override fun getRootWindowInsets(): WindowInsets = WindowInsets.Builder()
                .setDisplayCutout(android.view.DisplayCutout(android.graphics.Insets.of(0, 88, 0, 0), null, null, null, null)).build()
        }
        ReaderRequestHelper(notched, 0).a { got.add(it) }
        assertTrue(got.isEmpty())
        activity.setContentView(FrameLayout(activity).apply { addView(plain); addView(notched) })
        main.idle()
        // After attaching and idling, each view reports its top inset in the order the views were
        // added: 0, then 88.
        assertEquals(listOf(0, 88), got)
    }

    @Test
    fun smallHandOns() {
        var bound: IDBindResult? = null
        val result = IDBindResult("s1")
        // Kind 2 hands the same result instance to the callback.
        DispatchTask(2, com.bytedance.applog.oneid.IDBindCallback { bound = it }, result).run()
        assertSame(result, bound)

        val a = ListenerNode(); val b = ListenerNode(); val c = ListenerNode()
        // b sits between a and c in a doubly linked list.
        a.next = b; b.prev = a; b.next = c; c.prev = b
        var ran = false
        val r = Runnable { ran = true }
        DispatchTask(8, WeakReference(r), WeakReference(b)).run()
        // Kind 8 runs the runnable and unlinks b: a and c now point at each other, and both of b's
        // links are null.
        assertTrue(ran && a.next === c && c.prev === a && b.prev == null && b.next == null)

        DispatchTask(11, ctx, "http://127.0.0.1/page").run()
        val started = shadowOf(ctx).nextStartedActivity
        // The URL becomes the intent data, and FLAG_ACTIVITY_NEW_TASK is required to start an
        // activity from an application context.
        assertEquals("http://127.0.0.1/page ${Intent.FLAG_ACTIVITY_NEW_TASK}", "${started.dataString} ${started.flags}")
    }

    @Test
    fun crashFileWatcherSwapsToNewestPath() {
        val seen = ArrayList<String>()
        val cb = com.apm.insight.d_2 { seen.add(it) }
        val dir1 = File(ctx.cacheDir, "c1").apply { mkdirs() }
        val dir2 = File(ctx.cacheDir, "c2").apply { mkdirs() }
        com.apm.insight.g_2.a = null
        // While com.apm.insight.g_2.a is null, no observer is made.
        DispatchTask(7, dir1.path, cb).run()
        assertNull(app.base.CrashFileWatcher.observer)
        com.apm.insight.g_2.a = ctx
        DispatchTask(7, dir1.path, cb).run()
        val first = app.base.CrashFileWatcher.observer
        // A second dispatch for another folder replaces the observer.
        DispatchTask(7, dir2.path, cb).run()
        assertNotSame(first, app.base.CrashFileWatcher.observer)
        (app.base.CrashFileWatcher.observer as watch.FileWatchTask).onEvent(android.os.FileObserver.CLOSE_WRITE, "new.json")
        assertEquals(listOf(File(dir2, "new.json").path), seen)
        // Stops the observer so its watch ends with the test.
        app.base.CrashFileWatcher.observer.stopWatching()
    }

    @Test
    fun popupContentSetAndWindowMadeOnce() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val popup = razerdp.basepopup.BasePopupWindow(activity)
        val first = View(activity)
        // The first dispatch gives the view a fixed id and copies it into popup.p.s.
        DispatchTask(popup, 9, first, false).run()
        val window = popup.t
        assertEquals(2131231108, first.id)
        assertEquals(first.id, popup.p.s)
        val second = View(activity).apply { id = 5 }
        // A second dispatch keeps the same window object, swaps in the new content view and copies
        // its id 5.
        DispatchTask(9, second, popup).run()
        assertSame(window, popup.t)
        assertSame(second, window.contentView)
        assertEquals(5, popup.p.s)

        window.showAtLocation(activity.window.decorView, 0, 0, 0)
        val anchor = View(activity).apply { layout(0, 0, 300, 40) }
        // The anchor view is 300 pixels wide.
        popup.F = razerdp.basepopup.BasePopupWindow.Anchor().apply { b = anchor; a = true }
        // Kind 22 sizes the shown window to the anchor's width.
        TaskRunnable(razerdp.basepopup.p_2(popup), 22).run()
        assertEquals(300, window.width)
        // Kind 21 dismisses the window and clears popup.F.
        TaskRunnable(razerdp.basepopup.h_2(popup), 21).run()
        assertFalse(window.isShowing)
        assertNull(popup.F)
    }

    @Test
    fun bufferKeepsNewestAndFlushesOnce() {
        val buffer = EventLogBuffer()
        // 205 entries of each kind, plus one more trace, are added before start.
        for (i in 1..205) {
            buffer.addTrace(MonitorServiceEntry().apply { serviceName = "s$i" })
            buffer.addEvent(MonitorSlaEntry().apply { url = "u$i" })
        }
        buffer.addTrace(MonitorServiceEntry())
        // A pending record becomes a "common_log" entry with its name as log_type.
        buffer.pendingQueue.add(app.monitor.MonitorRecord().apply { name = "log"; data = JSONObject(); timestamp = 3 })
        val monitor = SDKMonitor()
        buffer.start(monitor)
        awaitScheduler()
        val types = monitor.entries.groupBy { it.getString("type") }
        // The asserts show that the oldest entries were dropped: service output starts at s6 and
        // sla output at u5.
        assertEquals(200, types["service"]!!.size)
        assertEquals("s6", types["service"]!![0].getString("service"))
        assertEquals(201, types["sla"]!!.size)
        assertEquals("u5", types["sla"]!![0].getString("url"))
        assertEquals("log", types["common_log"]!!.single().getString("log_type"))
        // Both queues are empty after the flush.
        assertTrue(buffer.traceQueue.isEmpty() && buffer.eventQueue.isEmpty())
        buffer.addTrace(MonitorServiceEntry())
        // A second start does not send the new trace; it stays queued.
        buffer.start(monitor)
        awaitScheduler()
        assertEquals(1, buffer.traceQueue.size)
    }

    /**
     * Waits for a marker task on TaskScheduler, up to 5 seconds, as a barrier for the work that
     * start queues.
     */
    private fun awaitScheduler() {
        val done = CountDownLatch(1)
        TaskScheduler.instance.execute { done.countDown() }
        assertTrue(done.await(5, TimeUnit.SECONDS))
    }

    @Test
    fun crashQueueDrainsOnceIntoCustom() {
        CrashLogQueue.pendingQueue = java.util.concurrent.ConcurrentLinkedQueue<Any>(listOf(JSONObject().put("k", "v")))
        val launch = JSONObject().put("data", JSONArray().put(JSONObject()))
        // The queued object is merged into the first data entry's "custom" object.
        CrashLogQueue.flush(CrashType.LAUNCH, launch)
        assertEquals("v", launch.getJSONArray("data").getJSONObject(0).getJSONObject("custom").getString("k"))
        // The queue is set to null after the first flush, so the JAVA flush adds no "custom".
        assertNull(CrashLogQueue.pendingQueue)
        val java = JSONObject()
        CrashLogQueue.flush(CrashType.JAVA, java)
        assertFalse(java.has("custom"))
    }
}
