/*
 * Runs many unrelated background jobs through one Runnable: the integer idx picks a branch in
 * run(), and target holds the object that branch casts and works on, so idx and target must be
 * paired correctly or the cast fails when the task runs. Several branches post themselves again,
 * or a task held by their target, on a handler, which turns one post into a repeating cycle (crash
 * upload, handler recheck, websocket heartbeat, health monitor, timer). The methods outside run()
 * act on the same target, either an ImmersionBar or a WebSocketClient, and case 15 chains
 * writeQueuedFrames and closeSocket to drive a websocket write thread. Two OAID branches share one
 * flow: load the stored record, fetch a new value, store it, then notify, all under a lock taken
 * from their target.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.reader.AgreementDialog
import app.applog.LogManager
import app.base.ContextLauncher
import app.charset.CharsetHelper
import app.cleaner.DeviceIdCleaner
import app.cleanup.ReferenceCleaner
import app.content.ContentChecker
import app.core.LogFileHelper
import app.stats.ManagerHolder
import app.core.ScheduledCleanup
import app.crash.ExceptionHandlerChecker
import app.dialog.ConfirmDialog
import app.env.EnvironmentChecker
import app.frame.WsFrame
import app.future.CompletionTask
import app.health.NptHealthMonitor
import app.log.CrashLog
import app.misc.AdConfigUtils
import app.monitor.HandlerThreadBuilder
import app.monitor.NptWatchdog
import app.oaid.OaidDelayedTask
import app.oaid.VendorOaidResult
import app.process.ProcessHelper
import app.reader.layout.ReaderEventObserver
import app.reader.task.ReaderTask
import app.reader.util.DelayedMessage
import app.reader.util.ProcessRegistry
import app.reader.util.StartReportState
import app.reader.util.ReaderConstants
import app.reader.util.ReaderUtils
import app.reader.util.QueuedHandlerThread
import app.reference.TrackedReference
import app.stats.AppInfo
import app.stats.ConfigHolder
import app.stats.ContextFunctionsKt
import app.stats.CrashReporter
import app.stats.FileWriterUtils
import app.stats.OaidHelper
import app.stats.OaidRecord
import app.stats.OaidResult
import app.timer.TimeEventListener
import app.timer.TimerHandler
import app.util.AppUtils
import app.validation.InvalidFrameException
import app.websocket.WebSocketClient
import app.websocket.WebSocketReconnectTask
import app.wserror.FrameEncodeException
import com.apm.insight.Npth
import com.bytedance.applog.IOaidObserver
import com.gyf.immersionbar.OSUtils
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.h_2
import com.gyf.immersionbar.i_2
import com.hfd.common.service.JWebSocketClientService
import exposure.ViewExposureData
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.charset.UnsupportedCharsetException
import java.util.Collections
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.LinkedBlockingQueue
import javax.net.ssl.SSLException
import razerdp.basepopup.BasePopupWindow
import razerdp.basepopup.p_2

class TaskRunnable : Runnable {
    /**
     * Selects the branch of run(): values 0 to 28 have their own branches, and any other value,
     * negatives included, falls to the timer branch at the end.
     */
    @JvmField
    val idx: Int

    /**
     * Object the chosen branch works on; it is mutable so the Activity constructor can fill it and
     * destroy() can clear it.
     */
    @JvmField
    var target: Any? = null

    constructor(idx: Int, target: Any?, extra: Any?) {
        this.idx = idx
        this.target = target
    }

    /**
     * Same as the first constructor with the two arguments swapped.
     */
    constructor(target: Any?, idx: Int) {
        this.idx = idx
        this.target = target
    }

    /**
     * Prepares case 3 for an Activity: idx is fixed to 3 and target becomes a new ImmersionBar for
     * that activity.
     */
    constructor(activity: Activity?) {
        idx = 3
        // target is still null here, so an ImmersionBar is created whenever activity is non-null. With a null
        // activity, target stays null and case 3 does nothing.
        if (activity != null && target == null) {
            target = ImmersionBar(activity)
        }
    }

    fun checkBarParams() {
        val bar = target as ImmersionBar?
        if (bar != null && bar.D) {
            // nothing further is applied here
        }
    }

    /**
     * Closes the client's socket if there is one; an IOException from close is passed to onError
     * rather than thrown, so the finally block in case 15 still reaches its next step.
     */
    fun closeSocket() {
        val webSocketClient = target as WebSocketClient
        try {
            val socket = webSocketClient.socket
            socket?.close()
        } catch (e: IOException) {
            webSocketClient.onError(e)
        }
    }

    /**
     * Runs bar.k() first and then picks between e() and d(): when OSUtils.isEMUI3_x() is false,
     * d() always runs; when it is true, e() runs only if D is true, u is false and x.z is true,
     * and d() runs otherwise.
     */
    fun refreshBar() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            bar.k()
            if (!OSUtils.isEMUI3_x()) {
                bar.d()
            } else if (bar.D && !bar.u && bar.x.z) {
                bar.e()
            } else {
                bar.d()
            }
            checkBarParams()
        }
    }

    /**
     * When n is set, removes the B listener from its view tree only if B's x flag is set, clearing
     * that flag, then drops B and removes the bar from the shared c_2 collection. When w is set,
     * it copies the parent bar's E into the parent's x.w. Clearing D and then target means later
     * calls to refreshBar, resumeBar or case 3 see a null target and do nothing.
     */
    fun destroy() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            if (bar.n != null) {
                val layoutObserver = bar.B
                if (layoutObserver != null) {
                    if (layoutObserver.x) {
                        layoutObserver.p.viewTreeObserver.removeOnGlobalLayoutListener(layoutObserver)
                        layoutObserver.x = false
                    }
                    bar.B = null
                }
                com.gyf.immersionbar.d_2.d
                val bars = com.gyf.immersionbar.c_2.a.a
                bars?.remove(bar)
                i_2.a
                h_2.a
            }
            if (bar.w) {
                val parentBar = bar.t
                if (parentBar != null) {
                    parentBar.x.w = parentBar.E
                }
            }
            bar.D = false
            target = null
        }
    }

    /**
     * Runs bar.k(), then calls e() only when u is false, D is true, x is non-null,
     * OSUtils.isEMUI3_x() is true and x.A is true; in every other case k() is the only call.
     */
    fun resumeBar() {
        val bar = target as ImmersionBar?
        if (bar != null) {
            bar.k()
            if (!bar.u && bar.D && bar.x != null) {
                if (OSUtils.isEMUI3_x() && bar.x.A) {
                    bar.e()
                }
            }
        }
    }

    /**
     * Writer loop for the websocket: take() blocks until the engine's outQueue holds a buffer, and
     * each buffer is written from index 0 up to its limit and flushed at once. The loop ends only
     * on interruption, handled below, or on an IOException from the stream, which propagates to
     * case 15.
     */
    fun writeQueuedFrames() {
        val webSocketClient = target as WebSocketClient
        try {
            while (!Thread.interrupted()) {
                val buffer = webSocketClient.engine.outQueue.take() as ByteBuffer
                webSocketClient.outStream.write(buffer.array(), 0, buffer.limit())
                webSocketClient.outStream.flush()
            }
        } catch (e: InterruptedException) {
            // write out what is still queued before giving up the thread
            for (buffer in webSocketClient.engine.outQueue as LinkedBlockingQueue<ByteBuffer>) {
                webSocketClient.outStream.write(buffer.array(), 0, buffer.limit())
                webSocketClient.outStream.flush()
            }
            // take() and Thread.interrupted() clear the interrupt flag, so it is set again here
            // for the caller and the thread to see.
            Thread.currentThread().interrupt()
        }
    }

    /**
     * Each branch casts target to its own type, so a target of the wrong type throws
     * ClassCastException on the thread running this task.
     */
    override fun run() {
        when (idx) {
            // Shows the soft keyboard for the view in target: if the view lacks focus it asks for
            // it, and when focus lands on a descendant that descendant is the one handed to
            // showSoftInput.
            0 -> {
                var view = target as View
                if (!view.hasFocus()) {
                    KeyboardHelper.viewMap
                    // In touch mode plain requestFocus() fails for views that are not focusable in
                    // touch mode, so requestFocusFromTouch() is used there.
                    if (view.isInTouchMode) {
                        view.requestFocusFromTouch()
                    } else {
                        view.requestFocus()
                    }
                    val focused = view.findFocus()
                    if (focused != null) {
                        view = focused
                    }
                }
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }
            // Recomputes drag bounds from the parent's size, e.g. parent 1080x1920, view 200x300
            // and margin 20 give maxX = 1080 - 200 - 20 = 860 and maxY = 1920 - 300 - 20 = 1600.
            // With no parent the previous bounds stay.
            1 -> {
                val dragHelper = target as app.widget.DraggableView
                val parent = dragHelper.parent as View?
                if (parent != null) {
                    val width = parent.width
                    dragHelper.maxY = parent.height - dragHelper.height - dragHelper.margin
                    dragHelper.maxX = width - dragHelper.width - dragHelper.margin
                }
            }
            2 -> {
                val requestManagerRetriever = target as com.bumptech.glide.i_2
                requestManagerRetriever.p.a(requestManagerRetriever)
            }
            3 -> {
                if (target != null && (target as ImmersionBar).activity != null) {
                    val activity = (target as ImmersionBar).activity
                    com.gyf.immersionbar.BarConfig(activity)
                    // the status bar size is read again and the placeholder resized
                    (target as ImmersionBar).k()
                }
            }
            // Checks the uncaught exception handler again and reposts the target's recheckTask on
            // the default thread after 30 s; recheckCount caps this at three rechecks: counts 0, 1
            // and 2 pass, and a run that sees 3 does nothing and posts nothing.
            4 -> {
                CrashLog.log("Recheck uncaught exception handler.")
                val instance = target as ExceptionHandlerChecker

                if (instance.recheckCount < 3) {
                    instance.recheckCount++
                    instance.checkHandler()
                    ReaderUtils.getDefaultThread().postDelayed(instance.recheckTask, 30000L)
                }
            }
            // Passes the future's own stored result back into its deliver().
            5 -> {
                val completionTask = target as CompletionTask
                val future = completionTask.future
                future.deliver(future.result)
            }
            6 -> {
                (target as ContentChecker).scheduled = false
            }
            // While Npth.isStopUpload() is true nothing runs and nothing is reposted, so the 30 s
            // cycle ends there; otherwise the target uploads and its task is posted again on its
            // handler after 30 s.
            7 -> {
                if (!Npth.isStopUpload()) {
                    // Pending files are sent only once StartReportState reports ready.
                    if (!CrashReporter.pendingFiles.isEmpty() && StartReportState.ready) {
                        CrashReporter.uploadPending()
                    }
                    val crashReporter = target as CrashReporter
                    crashReporter.upload()
                    val task = crashReporter.task
                    crashReporter.handler.postDelayed(task, 30000L)
                }
            }
            // Records the check time, registers the process name, and when the log file is older
            // than one hour schedules ScheduledCleanup with keepCount 40. Any Throwable is
            // swallowed, leaving only lastCheckTime updated.
            8 -> {
                LogFileHelper.lastCheckTime = System.currentTimeMillis()
                try {
                    // File.lastModified() returns 0 for a missing file, so a missing log file
                    // always counts as stale. The limit is 1000 * 60 * 60 = 3,600,000 ms: a file
                    // last modified at T becomes stale once the check time passes T + 3,600,000.
                    val lastModified = LogFileHelper.getLogFile().lastModified()
                    val key = ProcessHelper.getName(target)
                    ReaderConstants.mode
                    // The contains check keeps duplicate names out of ProcessRegistry.
                    if (!ProcessRegistry.contains(key)) {
                        ProcessRegistry.add(key)
                    }
                    if (lastModified + 1000 * 60L * 60L < LogFileHelper.lastCheckTime) {
                        ScheduledCleanup.keepCount = 40
                        ReaderUtils.getDefaultThread().post(ScheduledCleanup.task)
                    }
                } catch (ignored: Throwable) {
                }
            }
            // Re-checks exposure for each tracked view of the activity the lifecycle callbacks
            // currently reference; once that weak reference is cleared nothing runs. Views are
            // kept in a WeakHashMap per activity, so collected views are not visited. A Throwable
            // from any check is logged at level 7 and skips the remaining views.
            9 -> {
                val managerHolder = target as ManagerHolder
                val activity = managerHolder.manager.lifecycleCallbacks.activityRef.get() as Activity?
                if (activity != null) {
                    val exposureManager = managerHolder.manager
                    try {
                        val map = exposureManager.exposedViews.get(activity) as WeakHashMap<*, *>?
                        if (map != null) {
                            val iterator = map.entries.iterator()
                            while (iterator.hasNext()) {
                                val entry = iterator.next()
                                (entry.value as ViewExposureData).check(entry.key as View, exposureManager.appLog)
                            }
                        }
                    } catch (th: Throwable) {
                        exposureManager.appLog.logger.log(7, th, "Run task failed")
                    }
                }
            }
            10 -> {
                var configHolder: ConfigHolder? = null
                if (!(target as AppInfo).isDisabled("getConfig")) {
                    configHolder = (target as AppInfo).session.config
                }
                // A missing enter_background_not_send preference reads as false, so by default the
                // flush happens whenever a config exists and is not disabled.
                if (configHolder != null
                        && !configHolder.disabled
                        && !configHolder.prefs.getBoolean("enter_background_not_send", false)
                ) {
                    (target as AppInfo).flush()
                }
            }
            // Loads the stored OAID record first so its values are published even if the fresh
            // fetch fails, then fetches from the provider and times the call. A new record is
            // stored only when the fetch gave a non-null value; it reuses the stored requestId or
            // a new UUID, and its version is the stored version plus one, e.g. 3 becomes 4, while
            // with no stored record -1 is raised to 1.
            11 -> {
                val oaidHelper = target as OaidHelper
                val model = oaidHelper.cache
                val lock = oaidHelper.lock
                val logger = LogManager.get()
                logger.log(1, null, "Oaid#initOaid")
                try {
                    // The lock keeps two runs of this branch on the same helper from interleaving
                    // their read and rewrite of the stored record.
                    lock.lock()
                    logger.log(1, null, "Oaid#initOaid exec")
                    val oaidModel0 = model.loadModel()
                    logger.log(1, null, "Oaid#initOaid fetch={}", oaidModel0)
                    if (oaidModel0 != null) {
                        OaidHelper.oaid = oaidModel0.oaid
                        OaidHelper.oaidInfo = oaidModel0.toInfo()
                    }
                    val currTime = SystemClock.elapsedRealtime()
                    val context = oaidHelper.context
                    val provider = oaidHelper.provider
                    var oaid: String? = null
                    var isTrackLimited: Boolean? = null
                    val result: OaidResult? = provider?.fetch(context)
                    if (result != null) {
                        oaid = result.value
                        isTrackLimited = result.isTrackLimited
                        if (result is VendorOaidResult) {
                            oaidHelper.oaidExtra = result.extra
                        }
                    }
                    // A null first value means no OAID was obtained, and then nothing is written
                    // and the loaded values stay published.
                    val fetched = Pair(oaid, isTrackLimited)
                    val cost = SystemClock.elapsedRealtime() - currTime
                    var oaidModel1: OaidRecord? = null
                    if (fetched.first != null) {
                        var version = -1
                        var vaid: String? = null
                        if (oaidModel0 != null) {
                            vaid = oaidModel0.requestId
                            version = oaidModel0.version.toInt() + 1
                        }
                        if (TextUtils.isEmpty(vaid)) {
                            vaid = UUID.randomUUID().toString()
                        }
                        if (version <= 0) version = 1
                        // Differs from case 19 only in the last constructor argument, 0 here and 1
                        // there.
                        oaidModel1 = OaidRecord(fetched.first!!, vaid!!, fetched.second, cost, System.currentTimeMillis(), version, oaidHelper.oaidExtra, 0)
                        // apply() writes the preferences asynchronously, so the static fields set
                        // below can be current before the preferences file is.
                        model.prefs.edit().putString("oaid", oaidModel1.toJson().toString()).apply()
                    }
                    if (oaidModel1 != null) {
                        OaidHelper.oaid = oaidModel1.oaid
                        OaidHelper.oaidInfo = oaidModel1.toInfo()
                    }
                    logger.log(1, null, "Oaid#initOaid oaidModel={}", oaidModel1)
                } finally {
                    lock.unlock()
                    OaidHelper.notifyObservers(IOaidObserver.Oaid(OaidHelper.oaid), OaidHelper.getObservers())
                    val delegate = OaidHelper.listener
                    if (delegate != null) {
                        delegate.onOaidLoaded(OaidHelper.oaidInfo)
                    }
                }
            }
            // Deletes a .dat file for each of the six fixed names under every non-empty path, the
            // path text coming from AppUtils.buildPath. A failure on one file is logged and the
            // remaining names and paths still run.
            12 -> {
                val deviceIdCleaner = target as DeviceIdCleaner
                try {
                    for (i in deviceIdCleaner.paths.indices) {
                        val arrayOf = arrayOf(
                                "openudid",
                                "clientudid",
                                "serial_number",
                                "sim_serial_number",
                                "udid",
                                "device_id"
                        )
                        for (s in arrayOf) {
                            try {
                                val path = deviceIdCleaner.paths[i] as String?
                                if (TextUtils.isEmpty(path)) {
                                    // continue skips only the current name; an empty path is
                                    // checked again for each of the six names.
                                    continue
                                }

                                val sb = AppUtils.buildPath(path)
                                        .append(File.separator).append(s).append(".dat")
                                val file = File(sb.toString())
                                if (file.exists()) {
                                    file.delete()
                                }
                            } catch (e: Exception) {
                                LogManager.get().error(null, "DeprecatedFileCleaner execute failed", e)
                            }

                        }
                    }
                } catch (e: Exception) {
                }
            }
            13 -> {
                (target as ContextFunctionsKt).worker.process()
            }
            // Does nothing when no listener is set.
            14 -> {
                (target as ConfirmDialog).listener?.onConfirm()
            }
            // Body of the websocket write thread: names the thread after its id, runs the writer
            // loop until interruption or an IOException, then always closes the socket and clears
            // writeThread. Only an SSLException reaches onError, while any IOException closes the
            // engine's connection.
            15 -> {
                val webSocketClient = target as WebSocketClient
                Thread.currentThread().name = "WebSocketWriteThread-" + Thread.currentThread().id
                try {
                    writeQueuedFrames()
                } catch (e: IOException) {
                    (e as? SSLException)
                            ?.let { webSocketClient.onError(it) }
                    webSocketClient.engine.closeConnection()
                } finally {
                    closeSocket()
                    //释放
                    webSocketClient.writeThread = null
                }
            }
            // Same file cleanup as case 12, except that paths come from AdConfigUtils.buildPath
            // and a failing file only prints its stack trace.
            16 -> {
                val deviceIdCleaner = target as DeviceIdCleaner
                try {
                    for (i in deviceIdCleaner.paths.indices) {
                        val arrayOf = arrayOf(
                                "openudid",
                                "clientudid",
                                "serial_number",
                                "sim_serial_number",
                                "udid",
                                "device_id"
                        )
                        for (s in arrayOf) {
                            try {
                                val path = deviceIdCleaner.paths[i] as String?
                                if (!TextUtils.isEmpty(path)) {
                                    val sb = AdConfigUtils.buildPath(path).append(File.separator)
                                            .append(s).append(".dat")
                                    val file = File(sb.toString())
                                    if (file.exists()) {
                                        file.delete()
                                    }
                                }
                            } catch (exception: Exception) {
                                exception.printStackTrace()
                            }

                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            17 -> {
                val readerTask = target as ReaderTask
                val eventObserver = readerTask.observer as ReaderEventObserver
                eventObserver.layout.pager.refresh()
            }
            // Runs another TaskRunnable held in target and catches any Exception from it, so the
            // calling thread continues; an Error still propagates.
            18 -> {
                try {
                    (target as TaskRunnable).run()
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
            // Same load, fetch and store flow as case 11, but the results go to OaidDelayedTask's
            // fields, nothing is logged, and the finally block calls each status listener instead
            // of the observers.
            19 -> {
                val oaidDelayedTask = target as OaidDelayedTask
                val model = oaidDelayedTask.storage
                val lock = oaidDelayedTask.lock
                try {
                    lock.lock()
                    //查询上一个版本的oaid配置
                    val oaidModel0 = model.loadModel()
                    Objects.toString(oaidModel0)
                    if (oaidModel0 != null) {
                        OaidDelayedTask.oaid = oaidModel0.oaid
                        oaidDelayedTask.oaidInfo = oaidModel0.toInfo()
                    }
                    var result: OaidResult? = null
                    var oaid: String? = null
                    var isTracking: Boolean? = null
                    val cur = SystemClock.elapsedRealtime()
                    val context = oaidDelayedTask.context
                    val fetcher = oaidDelayedTask.fetcher
                    if (fetcher != null) {
                        result = fetcher.fetch(context)
                    }
                    if (result != null) {
                        oaid = result.value
                        isTracking = result.isTrackLimited
                        if (result is VendorOaidResult) {
                            oaidDelayedTask.oaidExtra = result.extra
                        }
                    }
                    val duration = SystemClock.elapsedRealtime() - cur
                    var oaidModel1: OaidRecord? = null
                    //将获得的内容重新写入存储
                    if (oaid != null) {
                        var version = -1
                        var vaid: String? = null
                        if (oaidModel0 != null) {
                            vaid = oaidModel0.requestId
                            version = oaidModel0.version.toInt() + 1
                        }
                        if (TextUtils.isEmpty(vaid)) {
                            vaid = UUID.randomUUID().toString()
                        }

                        if (version <= 0) {
                            version = 1
                        }
                        oaidModel1 = OaidRecord(oaid, vaid!!, isTracking, duration, System.currentTimeMillis(), version, oaidDelayedTask.oaidExtra, 1)
                        model.prefs.edit().putString("oaid", oaidModel1.toJson().toString()).apply()
                    }
                    if (oaidModel1 != null) {
                        OaidDelayedTask.oaid = oaidModel1.oaid
                        oaidDelayedTask.oaidInfo = oaidModel1.toInfo()
                    }
                    Objects.toString(oaidModel1)
                } finally {
                    lock.unlock()
                    // A null or empty listener collection means no callback; listeners are called
                    // even when loading or fetching threw.
                    val oaidStatusChangedListeners = OaidDelayedTask.getListeners()
                    if (oaidStatusChangedListeners != null && oaidStatusChangedListeners.size > 0) {
                        for (listener in oaidStatusChangedListeners) {
                            listener.onOaidLoaded(oaidDelayedTask.oaidInfo)
                        }
                    }
                }
            }
            // Hands the queued messages to the handler once it exists. Each front message goes
            // through sendMessageAtFrontOfQueue, so the last one polled ends up at the very front.
            // Delayed messages are then sent with their stored time, but unlike front messages
            // they are polled and dropped while the handler is null. An error from a single send
            // is ignored and the loop moves on.
            20 -> {
                val threadPool = target as QueuedHandlerThread
                // With no handler yet, the front messages stay queued for the next hand-over.
                while (threadPool.handler != null && !threadPool.frontMessages.isEmpty()) {
                    try {
                        threadPool.handler.sendMessageAtFrontOfQueue(threadPool.frontMessages.poll() as Message)
                    } catch (ignored: Throwable) {
                    }
                }
                while (!threadPool.delayedMessages.isEmpty()) {
                    val msg = threadPool.delayedMessages.poll() as DelayedMessage
                    if (threadPool.handler != null) {
                        try {
                            // sendMessageAtTime expects a time on the uptimeMillis clock, so
                            // msg.time must be on that clock.
                            threadPool.handler.sendMessageAtTime(msg.message, msg.time)
                        } catch (ignored: Throwable) {
                        }

                    }
                }
            }
            21 -> {
                val popupHolder = target as razerdp.basepopup.h_2
                val popup = popupHolder.o as BasePopupWindow
                popup.j()
            }
            22 -> {
                val popupHelper = target as p_2
                val basePopup = popupHelper.p
                if (basePopup != null) {
                    val anchorInfo = basePopup.F
                    // With F null, update receives a null view and false.
                    basePopup.update(anchorInfo?.b as View?, anchorInfo?.a == true)
                }
            }
            // Websocket heartbeat, posted again on the service handler every 45 s at the end of
            // each run, whatever path was taken. With no client it connects afresh; when
            // readyState equals 4 or the engine is not open it removes heartbeatTask and starts a
            // WebSocketReconnectTask; otherwise it sends one text frame. A FrameEncodeException
            // leaves the branch before the repost, so that run schedules no further heartbeat.
            23 -> {
                val jWebSocketService = target as JWebSocketClientService
                if (jWebSocketService.client != null) {
                    if (jWebSocketService.client!!.engine.readyState == 4) {
                        jWebSocketService.handler.removeCallbacks(jWebSocketService.heartbeatTask)
                        WebSocketReconnectTask(jWebSocketService, 1).start()
                    } else {
                        if (jWebSocketService.client != null) {
                            //判断是否还活着 如果不能发送 并且已经连上 则重连
                            if (!jWebSocketService.client!!.engine.isOpen()) {
                                Log.e("websocket", "重连中....")
                                AppUtils.log("重连中。。。")
                                jWebSocketService.handler.removeCallbacks(jWebSocketService.heartbeatTask)
                                WebSocketReconnectTask(jWebSocketService, 1).start()
                            } else {
                                //心跳传输
                                val engine = jWebSocketService.client!!.engine
                                var masked = false
                                if (engine.role == 1) {
                                    masked = true
                                }
                                val frame = WsFrame(2, 2)
                                CharsetHelper.codingErrorAction
                                // UTF8 is an accepted alias of UTF-8 on the JVM, so the catch is
                                // reached only if that lookup fails.
                                val bytes = try {
                                    "{\"type\": \"1\"}".toByteArray(charset("UTF8"))
                                } catch (e: UnsupportedCharsetException) {
                                    throw FrameEncodeException()
                                }
                                frame.payload = ByteBuffer.wrap(bytes)
                                frame.masked = masked
                                try {
                                    // An invalid frame is wrapped in FrameEncodeException and
                                    // nothing is sent.
                                    frame.validate()
                                } catch (e: InvalidFrameException) {
                                    throw FrameEncodeException(e)
                                }
                                engine.sendFrames(Collections.singletonList(frame))
                            }
                        } else {
                            Log.e("websocket", "重连中....")
                            AppUtils.log("重连中。。。")
                            jWebSocketService.connect()
                        }
                        Log.e("websocket", "心跳传输")
                    }

                } else {
                    Log.e("websocket", "心跳断开")
                    AppUtils.log("心跳断开")
                    jWebSocketService.client = null
                    jWebSocketService.connect()
                }
                // Posting this same TaskRunnable keeps the cycle on one object, and
                // removeCallbacks with it would stop the cycle.
                jWebSocketService.handler.postDelayed(this, 45 * 1000L)
            }
            // Any Throwable from the check is reported as NPTH_CATCH rather than escaping the
            // thread.
            24 -> {
                try {
                    (target as NptWatchdog).check()
                } catch (th: Throwable) {
                    com.apm.insight.b.a
                    ContextLauncher.report("NPTH_CATCH", th)
                }
            }
            // While the monitor is not stopped: enters and leaves the watchdog lock at once, which
            // waits for any thread holding it, runs the watchdog's check, stamps lastCheckTime
            // with uptime and reposts checkTask after 500 ms.
            25 -> {
                val npthHealthMonitor = target as NptHealthMonitor
                if (!npthHealthMonitor.stopped) {
                    val npthWatchDog = npthHealthMonitor.watchdog
                    synchronized(npthWatchDog.lock) {}
                    npthWatchDog.checkRunnable.run()
                    NptHealthMonitor.lastCheckTime = SystemClock.uptimeMillis()
                    val threadPool: QueuedHandlerThread
                    val monitor: NptHealthMonitor
                    if (EnvironmentChecker.isReady()) {
                        threadPool = ReaderUtils.getDefaultThread()
                        monitor = target as NptHealthMonitor
                    } else {
                        threadPool = ReaderUtils.getDefaultThread()
                        monitor = target as NptHealthMonitor
                    }
                    threadPool.postDelayed(monitor.checkTask, 500L)

                    val checkTime = NptHealthMonitor.lastCheckTime
                    // Writes the wall-clock time at most once per 30 s of uptime, e.g. a write at
                    // uptime 60,000 ms allows the next one at 90,000 or later. lastWriteTime is
                    // updated before writing, so a failed write is not retried within those 30 s.
                    if (checkTime - AdConfigUtils.lastWriteTime >= 30 * 1000) {
                        AdConfigUtils.lastWriteTime = checkTime
                        try {
                            val file = AdConfigUtils.getTimestampFile()
                            FileWriterUtils.write(System.currentTimeMillis().toString(), file, false)
                        } catch (ignored: IOException) {
                        }
                    }
                }
            }
            // startTime is taken before the thread starts, and thread.looper blocks until the new
            // thread has prepared its looper, so the Handler is bound to that running thread.
            26 -> {
                val builder = target as HandlerThreadBuilder
                builder.startTime = SystemClock.uptimeMillis()
                val thread = HandlerThread(builder.name)
                thread.start()
                builder.thread = thread
                builder.handler = Handler(thread.looper)
            }
            27 -> {
                // This lowers the current thread, and the thread keeps that priority after the
                // wrapped task returns.
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
                (target as Runnable).run()
            }
            28 -> {
                val referenceCleaner = target as ReferenceCleaner
                while (true) {
                    try {
                        while (true) {
                            // Blocks until a reference is enqueued, then hands it to cleanup. This
                            // loop runs until the thread is interrupted.
                            referenceCleaner.cleanup(referenceCleaner.queue.remove() as TrackedReference)
                        }
                    } catch (interruptedException: InterruptedException) {
                        // Restores the flag cleared by the interruption and returns, which ends
                        // this task on its thread.
                        Thread.currentThread().interrupt()
                        return
                    }

                }
            }
            else -> {
                // Timer branch: gives each time listener the current wall-clock time, then posts
                // itself to the timer's handler after 30 s through Message.obtain(handler, this),
                // so it repeats every 30 s. The copy-on-write set lets listeners be added or
                // removed during the loop. An OutOfMemoryError skips the repost and ends the
                // cycle, and an Exception from a listener propagates and also stops it.
                val agreementDialog = target as AgreementDialog
                try {
                    for (listener in agreementDialog.listeners as CopyOnWriteArraySet<TimeEventListener>) {
                        listener.onTimeEvent(System.currentTimeMillis())
                    }
                    val timer = agreementDialog.timer as TimerHandler
                    timer.sendDelayed(Message.obtain(timer.handler, this), 30000L)
                } catch (ignored: OutOfMemoryError) {
                }
            }
        }
    }
}
