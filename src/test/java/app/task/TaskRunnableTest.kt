/*
 * Tests TaskRunnable, which is built from a target and usually an integer kind and runs whatever
 * that kind selects for the target, together with the helpers those tasks reach. Each test builds
 * a target, runs the task once, then advances the main looper or the default worker thread's
 * looper with Robolectric to fire delayed repeats. Work on real threads, such as the WebSocket
 * client and the reference cleaner, is awaited by polling or by latches with a timeout.
 * Process-wide state that a test changes, such as the default uncaught handler and the thread
 * priority, is put back.
 */
package app.task

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import android.os.Message
import android.os.Process
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup.LayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.cleaner.DeviceIdCleaner
import app.cleanup.ReferenceCleaner
import app.core.LogFileHelper
import app.crash.ExceptionHandlerChecker
import app.health.NptHealthMonitor
import app.monitor.NptWatchdog
import app.oaid.OaidDelayedTask
import app.reader.AgreementDialog
import app.reader.util.StartReportState
import app.reader.util.ReaderUtils
import app.reader.util.QueuedHandlerThread
import app.stats.*
import app.timer.TimeEventListener
import app.timer.TimerHandler
import app.widget.DraggableView
import com.bytedance.applog.IOaidObserver
import com.bytedance.sdk.nov.core.reader.impl.widget.NovReaderLayout
import com.gyf.immersionbar.ImmersionBar
import com.hfd.common.service.JWebSocketClientService
import exposure.ExposureManager
import exposure.ViewExposureData
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.io.InputStream
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class TaskRunnableTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val main = shadowOf(Looper.getMainLooper())
    /**
     * A getter, so each use looks up the shadow of the default thread's looper afresh.
     */
    private val worker get() = shadowOf(ReaderUtils.getDefaultThread().thread.looper)

    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Polls every 10 ms for up to 5 s of real time, then asserts once more so that a timeout fails
     * the test.
     */
    private fun waitFor(what: () -> Boolean) {
        val until = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < until) Thread.sleep(10)
        assertTrue(what())
    }

    @Test
    fun softInputAndDragLimits() {
        val activity = activity()
        val edit = EditText(activity)
        val drag = DraggableView(activity).apply { margin = 20 }
        val parent = FrameLayout(activity).apply { addView(edit); addView(drag, 200, 100) }
        activity.setContentView(parent)
        main.idle()
        assertTrue(parent.height > 0)
        // With a 200 × 100 view and margin 20, each limit is parent size minus view size minus
        // margin; a parent 480 tall gives maxY 480 - 100 - 20 = 360.
        assertEquals(parent.height - 120, drag.maxY)
        assertEquals(parent.width - 220, drag.maxX)
        // Kind 0 on an edit field gives it focus and shows the soft keyboard.
        TaskRunnable(edit, 0).run()
        assertTrue(edit.hasFocus())
        assertTrue(shadowOf(ctx.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
    }

    @Test
    fun immersionBarSizesPlaceholderRefreshesAndDestroys() {
        val activity = activity()
        val placeholder = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(placeholder, LayoutParams(-1, 0)) })
        // Built from an activity alone, the task holds an ImmersionBar as its target. Once the
        // placeholder is registered with the bar, running the task sets the placeholder height to
        // the value BarConfig reports.
        val task = TaskRunnable(activity)
        val bar = task.target as ImmersionBar
        bar.j(placeholder)
        task.run()
        val height = com.gyf.immersionbar.BarConfig(activity).a
        assertTrue(height > 0)
        assertEquals(height, placeholder.layoutParams.height)
        // A refresh applies the colour set on the bar's config to the status bar.
        bar.x.n = Color.RED
        task.refreshBar()
        assertEquals(Color.RED, activity.window.statusBarColor)
        // resumeBar restores the placeholder height after it was set to 0.
        placeholder.layoutParams.height = 0
        task.resumeBar()
        assertEquals(height, placeholder.layoutParams.height)
        // destroy clears the flag, and refreshes after it no longer change the status bar: it
        // stays red even though blue was set.
        bar.D = true
        task.destroy()
        assertFalse(bar.D)
        bar.x.n = Color.BLUE
        task.refreshBar()
        assertEquals(Color.RED, activity.window.statusBarColor)
    }

    @Test
    fun uncaughtHandlerRecheckedThreeTimes30sApart() {
        val saved = Thread.getDefaultUncaughtExceptionHandler()
        try {
            val checker = ExceptionHandlerChecker()
            // Running the recheck installs the checker as the default handler.
            checker.recheckTask.run()
            assertSame(checker, Thread.getDefaultUncaughtExceptionHandler())
            val other = Thread.UncaughtExceptionHandler { _, _ -> }
            // Another handler replaces it before each 30 s step on the worker. At 30 s and 60 s
            // the checker takes the slot back, but not at 90 s, which leaves three checks in all
            // and the replaced handler kept as previous.
            for (i in 2..4) {
                Thread.setDefaultUncaughtExceptionHandler(other)
                worker.idleFor(30, SECONDS)
                assertSame(if (i < 4) checker else other, Thread.getDefaultUncaughtExceptionHandler())
            }
            assertSame(other, checker.previous)
            assertEquals(3, checker.recheckCount)
        } finally {
            // Restores the JVM-wide handler so that other tests keep theirs.
            Thread.setDefaultUncaughtExceptionHandler(saved)
        }
    }

    @Test
    fun crashFilesUploadedEvery30sUntilStopped() {
        // One crash file waits in the folder and one older file in the shared pending list, while
        // uploads are not yet allowed.
        val dir = File(ctx.cacheDir, "crash").apply { mkdirs() }
        File(dir, "1.json").writeText("{\"n\":1}")
        val old = File(ctx.cacheDir, "old.json").apply { writeText("{\"n\":0}") }
        CrashReporter.pendingFiles.add(old)
        StartReportState.ready = false
        val sent = ArrayList<Int>()
        var accept = false
        // The uploader records n and returns accept, which decides whether a file counts as sent.
        val reporter = CrashReporter(dir) { sent.add(it.getInt("n")); accept }
        // The first run sends only the folder file, 1, and keeps it because the uploader returned
        // false.
        reporter.handler.post(reporter.task)
        main.idle()
        assertEquals(listOf(1), sent)
        accept = true
        StartReportState.ready = true
        // Once uploads are accepted and allowed, the run 30 s later sends the pending file 0 and
        // file 1 again, then deletes both files.
        main.idleFor(30, SECONDS)
        assertEquals(listOf(1, 0, 1), sent)
        assertTrue(dir.list()!!.isEmpty() && !old.exists())
        // After uploads are stopped, a new file is not sent even across two more 30 s periods.
        com.apm.insight.Npth.stopUpload()
        File(dir, "2.json").writeText("{\"n\":2}")
        main.idleFor(60, SECONDS)
        assertEquals(3, sent.size)
    }

    @Test
    fun smallTasks() {
        var told: Any? = null
        // Kind 2 hands the retriever to its own callback.
        val retriever = com.bumptech.glide.i_2 { told = it }
        TaskRunnable(retriever, 2).run()
        assertSame(retriever, told)
        // Kind 5 completes the future, which then reports done with its result r.
        val future = app.future.ResultFuture<Any?>().apply { result = "r" }
        TaskRunnable(app.future.CompletionTask(future), 5).run()
        assertEquals("true r", "${future.isDone()} ${future.get()}")
        // Kind 6 clears the checker's scheduled flag.
        val checker = app.content.ContentChecker().apply { scheduled = true }
        TaskRunnable(checker, 6).run()
        assertFalse(checker.scheduled)
        var done = 0
        // Kinds 13, 14 and 27 each bump done once. Kind 18 wrapping a task whose target is a
        // string adds nothing, so the count is 3.
        TaskRunnable(ContextFunctionsKt { done++ }, 13).run()
        TaskRunnable(app.dialog.ConfirmDialog(ctx).apply { listener = app.dialog.ConfirmDialog.OnConfirmListener { done++ } }, 14).run()
        TaskRunnable(TaskRunnable("not a runnable", 27), 18).run()
        TaskRunnable(Runnable { done++ }, 27).run()
        assertEquals(3, done)
        // One of these kinds lowers the test thread to priority 10, so it is reset to 0 for later
        // tests.
        assertEquals(10, Process.getThreadPriority(Process.myTid()))
        Process.setThreadPriority(0)
        // Kind 26 starts a handler thread named after the builder's name; the thread is quit
        // afterwards.
        val builder = app.monitor.HandlerThreadBuilder("hb")
        TaskRunnable(builder, 26).run()
        assertEquals("hb", builder.handler!!.looper.thread.name)
        builder.thread!!.quit()
    }

    @Test
    fun staleLogFileCleanedOnWorkerThread() {
        // The log file is marked 3,000,000 ms (50 minutes) old, and kind 8 leaves it alone. At
        // 3,700,000 ms (about 62 minutes) it is touched again, so its age drops under a minute.
        // The work runs on the worker thread, hence worker.idle().
        val log = File(ctx.cacheDir, "npth/npth.log").apply { parentFile!!.mkdirs(); writeText("x") }
        LogFileHelper.logFile = log
        log.setLastModified(System.currentTimeMillis() - 3_000_000)
        TaskRunnable(ctx, 8).run()
        worker.idle()
        assertTrue(System.currentTimeMillis() - log.lastModified() > 2_000_000)
        log.setLastModified(System.currentTimeMillis() - 3_700_000)
        TaskRunnable(ctx, 8).run()
        worker.idle()
        assertTrue(System.currentTimeMillis() - log.lastModified() < 60_000)
        // Kind 8 also records the current process name in the registry.
        assertTrue(app.reader.util.ProcessRegistry.contains(app.process.ProcessHelper.getName(ctx)))
    }

    @Test
    fun exposureCheckedForCurrentActivity() {
        val prefs = ctx.getSharedPreferences("applog", 0)
        val off = AppInfo(ctx, "1").apply { initConfig = InitConfig("1") }
        // With exposure off, the lifecycle callbacks have nothing watching.
        assertNull(ExposureManager(off).lifecycleCallbacks.startWatching)
        val info = AppInfo(ctx, "1").apply { initConfig = InitConfig("1").apply { isExposureEnabled = true } }
        // Constructed only for its effect; the object is not kept.
        SessionHolder(info, ConfigHolder(info.initConfig!!, prefs), EventSender("", app.core.HttpPostClient()), Looper.getMainLooper())
        val manager = ExposureManager(info)
        val activity = activity()
        val view = View(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(view, 100, 100) })
        // Registers the view for this activity with its event name and params. After 200 ms on the
        // main looper, exactly one card_show event with id 3 is pending.
        manager.exposedViews[activity] = WeakHashMap<View, ViewExposureData>().apply { put(view, ViewExposureData("card_show", JSONObject().put("id", 3))) }
        main.idleFor(200, MILLISECONDS)
        val event = info.pendingEvents.single() as CommonEvent
        assertEquals("card_show 3", "${event.event} ${event.params!!.get("id")}")
        // A later layout pass does not add a second event for the same view.
        view.requestLayout()
        main.idleFor(200, MILLISECONDS)
        assertEquals(1, info.pendingEvents.size)
    }

    @Test
    fun oaidFetchedPersistedAndTold() {
        val prefs = ctx.getSharedPreferences("oaid", 0)
        var next: String? = "id-1"
        // The provider returns a result holding next, or null when next is null, which stands for
        // a fetch that yields nothing.
        val provider = OaidProvider { next?.let { v -> OaidResult(0).apply { value = v; isTrackLimited = false } } }
        val infos = ArrayList<String?>()
        OaidHelper.listener = OaidHelper.Listener { infos.add(it?.get("id")) }
        val observed = ArrayList<String?>()
        (OaidHelper.getObservers() as MutableList).add(IOaidObserver { observed.add(it.id) })
        val helper = OaidHelper(ctx, OaidCache(prefs), provider)
        val stored = { OaidRecord.fromJson(prefs.getString("oaid", null))!! }
        // Kind 11 fetches, stores and reports; the first run stores id-1 as version 1 with source
        // 0.
        TaskRunnable(helper, 11).run()
        val first = stored()
        assertEquals("id-1 1 0", "${first.oaid} ${first.version} ${first.source}")
        // A new value bumps the version to 2. A fetch that yields nothing keeps the stored record
        // and its request id, yet listeners and observers are still told the stored id-2.
        next = "id-2"
        TaskRunnable(helper, 11).run()
        next = null
        TaskRunnable(helper, 11).run()
        assertEquals("id-2 2 ${first.requestId}", stored().let { "${it.oaid} ${it.version} ${it.requestId}" })
        assertEquals(listOf("id-1", "id-2", "id-2"), infos)
        assertEquals(infos, observed)

        val delayed = ArrayList<String?>()
        (OaidDelayedTask.getListeners() as MutableList).add(OaidHelper.Listener { delayed.add(it?.get("id")) })
        next = "id-3"
        // Kind 19 on the delayed task stores id-3 as version 3 with source 1, keeps the request id
        // and tells only the delayed listeners, once.
        TaskRunnable(OaidDelayedTask(ctx, OaidCache(prefs), provider), 19).run()
        assertEquals("id-3 3 1 ${first.requestId}", stored().let { "${it.oaid} ${it.version} ${it.source} ${it.requestId}" })
        assertEquals(listOf("id-3"), delayed)
    }

    @Test
    fun oldIdFilesDeletedUnderEachPath() {
        // For each of kinds 12 and 16, six kinds of id files are written into both folders beside
        // keep.dat.
        val dirs = listOf("a", "b").map { File(ctx.filesDir, it).apply { mkdirs() } }
        for (kind in listOf(12, 16)) {
            for (d in dirs) {
                for (n in listOf("openudid", "clientudid", "serial_number", "sim_serial_number", "udid", "device_id", "keep")) File(d, "$n.dat").writeText("x")
            }
            // The folders are given with and without a trailing slash, alongside a null entry;
            // both folders must end up holding only keep.dat.
            TaskRunnable(DeviceIdCleaner(arrayOf(dirs[0].path + "/", null, "", dirs[1].path)), kind).run()
            for (d in dirs) assertEquals(listOf("keep.dat"), d.list()!!.toList())
        }
    }

    /**
     * Plays the server side of the WebSocket handshake: it reads header lines up to the blank
     * line, then answers 101 with the accept value.
     */
    private fun accept(server: ServerSocket): InputStream {
        val s: Socket = server.accept()
        val input = s.getInputStream()
        var key = ""
        while (true) {
            val line = readLine(input)
            if (line.isEmpty()) break
            if (line.startsWith("Sec-WebSocket-Key:")) key = line.substringAfter(':').trim()
        }
        // The accept value is the Base64 of the SHA-1 of the client key joined with the fixed GUID
        // the protocol defines; a wrong value makes the client reject the upgrade.
        val hash = MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
        s.getOutputStream().write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
            "Sec-WebSocket-Accept: ${Base64.getEncoder().encodeToString(hash)}\r\n\r\n").toByteArray())
        return input
    }

    /**
     * Reads one byte at a time, so no bytes after the headers are consumed before readFrame; a
     * trailing CR is trimmed.
     */
    private fun readLine(input: InputStream): String {
        val sb = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0 || c == '\n'.code) return sb.toString().trimEnd('\r')
            sb.append(c.toChar())
        }
    }

    // one masked frame with a short payload: its first byte in hex, then the payload
    private fun readFrame(input: InputStream): String {
        // A first byte of 0x81 means a final text frame, and 0x89 a final ping.
        val op = input.read()
        val len = input.read()
        // Client frames must be masked, which the high bit of the length byte marks; the low seven
        // bits hold a length below 126, the only case read here.
        assertTrue(len and 0x80 != 0)
        val key = ByteArray(4).also { input.read(it) }
        val data = ByteArray(len and 0x7F).also { var o = 0; while (o < it.size) o += input.read(it, o, it.size - o) }
        // Unmasks each byte by XOR with key byte i mod 4.
        return "%x ".format(op) + String(ByteArray(data.size) { (data[it].toInt() xor key[it % 4].toInt()).toByte() })
    }

    @Test
    fun websocketHeartbeatEvery45sWithReconnect() {
        // Port 0 picks a free port, and the 5 s accept timeout makes a missing connection fail
        // instead of hanging.
        val server = ServerSocket(0, 5, java.net.InetAddress.getByName("127.0.0.1"))
        server.soTimeout = 5000
        // a start without a url, then one with it: still one heartbeat loop
        val controller = Robolectric.buildService(JWebSocketClientService::class.java, Intent()).create().startCommand(0, 1)
            .withIntent(Intent().putExtra("url", "ws://127.0.0.1:${server.localPort}/ws")).startCommand(0, 2)
        val service = controller.get()
        val first = accept(server)
        waitFor { service.client!!.engine.isOpen() }
        main.idleFor(45, SECONDS)
        // Both starts share one heartbeat loop, so after 45 s exactly one text frame arrives and
        // nothing more within 300 ms.
        assertEquals("81 {\"type\": \"1\"}", readFrame(first))
        Thread.sleep(300)
        assertEquals(0, first.available())
        val engine = service.client!!.engine
        // Closing the server's stream drops the connection. The client must reach ready state 4
        // and release its write thread, then reconnect on the next 45 s tick and send the
        // heartbeat on the new socket.
        first.close()
        waitFor { engine.readyState == 4 && service.client!!.writeThread == null }
        main.idleFor(45, SECONDS)
        val second = accept(server)
        waitFor { service.client!!.engine.isOpen() }
        main.idleFor(45, SECONDS)
        assertEquals("81 {\"type\": \"1\"}", readFrame(second))
        // Ends the service before the separate ping check.
        controller.destroy()
        // with an interval, a quiet connection is pinged, then closed after 1.5 intervals
        val tracker = app.websocket.WebSocketClient(java.net.URI("ws://127.0.0.1:${server.localPort}/")).apply { interval = 500_000_000 }
        tracker.connect()
        // The expected frame is 89 with no payload, followed by ready state 4.
        assertEquals("89 ", readFrame(accept(server)))
        waitFor { tracker.engine.readyState == 4 }
        server.close()
    }

    @Test
    fun watchdogAndHealthMonitorEvery500ms() {
        val dog = NptWatchdog()
        // A last beat 6 s old counts as blocked; once the main looper is idled, the next check no
        // longer reports blocked.
        dog.lastBeat = SystemClock.uptimeMillis() - 6000
        TaskRunnable(dog, 24).run()
        assertTrue(dog.blocked)
        main.idle()
        TaskRunnable(dog, 24).run()
        assertFalse(dog.blocked)

        // The timestamp file is removed first so that its creation can be observed.
        val stamp = app.misc.AdConfigUtils.getTimestampFile().apply { delete() }
        val monitor = NptHealthMonitor(dog)
        app.misc.AdConfigUtils.lastWriteTime = SystemClock.uptimeMillis()
        monitor.checkTask.run()
        val start = NptHealthMonitor.lastCheckTime
        // After 29 s lastCheckTime has followed the clock to start + 29,000 ms, but no stamp is
        // written yet; one more second writes the current time into the file.
        worker.idleFor(29, SECONDS)
        assertEquals(start + 29_000, NptHealthMonitor.lastCheckTime)
        assertFalse(stamp.exists())
        worker.idleFor(1, SECONDS)
        assertTrue(System.currentTimeMillis() - stamp.readText().toLong() < 60_000)
        // Once stopped, another second passes without a check, so lastCheckTime stays at start +
        // 30,000 ms.
        monitor.stopped = true
        worker.idleFor(1, SECONDS)
        assertEquals(start + 30_000, NptHealthMonitor.lastCheckTime)
    }

    @Test
    fun earlyMessagesHandedToNewThread() {
        val pool = QueuedHandlerThread("early")
        val ran = CountDownLatch(3)
        // A message is queued at the front before the thread has started.
        pool.frontMessages.add(Message.obtain(null, Runnable { ran.countDown() }))
        // a hand-over before the looper runs returns and keeps the front message
        val early = Thread { TaskRunnable(pool, 20).run() }.apply { isDaemon = true; start(); join(2000) }
        // Kind 20 run from another thread before the looper starts must return within 2 s and keep
        // the front message.
        assertFalse(early.isAlive)
        pool.post { ran.countDown() }
        pool.postDelayed({ ran.countDown() }, 1000)
        pool.thread.start()
        // After start, idling runs the front message and the posted one, leaving a count of 1; the
        // delayed one runs after 1 s.
        shadowOf(pool.thread.looper).idle()
        assertEquals(1, ran.count)
        shadowOf(pool.thread.looper).idleFor(1, SECONDS)
        assertEquals(0, ran.count)
        pool.thread.quit()
    }

    @Test
    fun readerRefreshedOnSettingsBroadcast() {
        val activity = activity()
        val layout = NovReaderLayout(activity)
        activity.setContentView(layout)
        var resets = 0
        layout.pager.addResetCallback { resets++ }
        // A theme broadcast causes exactly one reset of the pager.
        activity.sendBroadcast(Intent("reader_lib_theme_changed").setPackage(activity.packageName))
        main.idle()
        assertEquals(1, resets)
    }

    @Test
    fun referenceCleanerRunsActionOnceCollected() {
        val cleaner = ReferenceCleaner()
        val done = CountDownLatch(1)
        // The tracked object is unreachable at once. Kind 28 runs the cleaner on a daemon thread,
        // so that thread cannot keep the JVM alive.
        cleaner.track(Any()) { done.countDown() }
        Thread(TaskRunnable(cleaner, 28)).apply { isDaemon = true }.start()
        // Requests a GC up to 50 times, waiting 100 ms after each, until the cleanup action has
        // run.
        repeat(50) { if (done.count > 0) { System.gc(); done.await(100, MILLISECONDS) } }
        assertEquals(0, done.count)
    }

    @Test
    fun timerListenersToldEvery30s() {
        val times = CopyOnWriteArrayList<Long>()
        val owner = AgreementDialog(29, false).apply {
            listeners = CopyOnWriteArraySet(listOf(TimeEventListener { times.add(it) }))
            timer = TimerHandler(Looper.getMainLooper())
        }
        // Kind 29 with a main-looper timer; 60 simulated seconds must bring three listener calls.
        TaskRunnable(owner, 29).run()
        main.idleFor(60, SECONDS)
        assertEquals(3, times.size)
    }
}
