/*
 * Runs one of twelve numbered tasks, or a monitor-buffer flush, chosen by the integer kind fixed
 * at construction. payload and extra are that task's two arguments, and their types depend on
 * kind. run casts both to the types its branch expects, so a mismatched pairing fails with
 * ClassCastException. The tasks are: event upload, account user-data sync, a WebSocket timeout
 * check, cutout inset measurement, crash-file watching, list-node unlinking, popup setup, log
 * upload, a context launch, and draining buffered monitor records into SDKMonitor.
 */
package app.core;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.FileObserver;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.widget.PopupWindow;

import com.apm.insight.CrashType;
import com.apm.insight.MonitorCrash;
import com.bytedance.applog.oneid.IDBindCallback;
import com.bytedance.applog.oneid.IDBindResult;
import com.bytedance.framwork.core.apm.SDKMonitor;

import java.lang.ref.WeakReference;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.ReentrantLock;

import account.AccountSyncState;

import alog.AlogUploadManager;

import app.base.ContextLauncher;
import app.base.CrashFileWatcher;
import app.monitor.EventLogBuffer;
import app.monitor.MonitorRecord;
import app.monitor.MonitorServiceEntry;
import app.monitor.MonitorSlaEntry;
import app.stats.AccountCacheHelper;
import app.stats.CrashReporter;
import app.stats.CommonEvent;
import app.stats.ContextFunctionsKt;
import app.stats.EventBase;
import app.stats.EventRecord;
import app.stats.SessionHolder;
import app.stats.EventSender;

import com.talvalix.zqshuadjukan.R;

import callback.EventV3Callback;

import crash.CrashLogSender;
import crash.UploadParams;

import app.misc.ReaderRequestHelper;

import diagnostics.DiagnosticsLog;

import layout.RootLayout;

import listener.ListenerNode;

import logging.LogUtil;

import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

import app.websocket.WebSocketConnection;

import app.websocket.WebSocketClient;

import watch.FileWatchTask;

/**
 * Runnable that performs one of several tasks, selected by {@code kind}.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 11 each have a case, and any other value runs the
     * monitor-buffer flush.
     */
    public final int kind;
    /**
     * First argument of the selected task, with its type set by kind; for example an UploadParams
     * for 10 or a Context for 11.
     */
    public final Object payload;
    public final Object extra;

    public DispatchTask(int kind, Object payload, Object extra) {
        this.kind = kind;
        this.payload = payload;
        this.extra = extra;
    }

    public DispatchTask(Object extra, int kind, Object payload, boolean rawMessage) {
        this.kind = kind;
        this.extra = extra;
        this.payload = payload;
    }

    /**
     * Builds a kind-4 timeout check. The new list is scratch space that run fills with the
     * client's engine and empties before and after use.
     */
    public DispatchTask(WebSocketClient extra) {
        this.kind = 4;
        this.extra = extra;
        this.payload = new ArrayList<>();
    }

    /**
     * Builds a kind-10 log upload. extra is the string handed to onAlogUploaded once an upload
     * succeeds.
     */
    public DispatchTask(UploadParams payload, CrashType crashType, String extra) {
        this.kind = 10;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 0:
                CrashReporter.report((MonitorCrash) this.payload, (CrashLogSender) this.extra);
                break;
            case 1:
                List list = (List) this.payload;
                // A null or empty list does nothing: no record is built, nothing is sent and no
                // callback runs.
                if (list != null && list.size() > 0) {
                    EventRecord eventRecord = new EventRecord();
                    SessionHolder sessionHolder = (SessionHolder) this.extra;
                    JSONObject header = ContextFunctionsKt.toJson(sessionHolder.config.getHeader());
                    eventRecord.header = header;
                    eventRecord.appId = sessionHolder.appInfo.appId;
                    ArrayList commonEvents = new ArrayList<>();
                    // Only CommonEvent instances go into the record. Other event types are left
                    // out of the upload but still appear in the list given to onSent or posted
                    // back to the handler.
                    for (EventBase event : (List<EventBase>) list) {
                        if (event instanceof CommonEvent) {
                            commonEvents.add((CommonEvent) event);
                        }
                    }

                    eventRecord.events = commonEvents;
                    eventRecord.prepareHeader();
                    eventRecord.prepareEvents();
                    eventRecord.payload = eventRecord.toPayload();
                    EventSender sender = sessionHolder.sender;
                    // On success the failure time is reset to 0 and the callback receives the
                    // whole list. On failure the current time is stored and the same list is
                    // posted to the handler as message 8.
                    if (sender.send(eventRecord)) {
                        sessionHolder.lastFailTime = 0L;
                        EventV3Callback eventV3Callback = sessionHolder.appInfo.eventCallback;
                        eventV3Callback.onSent(list);
                    } else {
                        sessionHolder.lastFailTime = System.currentTimeMillis();
                        sessionHolder.handler.obtainMessage(8, list).sendToTarget();
                    }
                }
                break;
            case 2:
                ((IDBindCallback) this.payload).onSuccess((IDBindResult) this.extra);
                break;
            case 3:
                {
                    AccountCacheHelper cacheHelper = (AccountCacheHelper) this.extra;
                    try {
                        // The size check has its own try block, so a failure there is logged and
                        // ends the task before the account manager is used.
                        if (cacheHelper.pendingUserData.size() <= 0) {
                            return;
                        }
                    } catch (Throwable e) {
                        cacheHelper.appLog.logger.error(Collections.singletonList("AccountCacheHelper"), "Set account failed", e);
                        return;
                    }
                    AccountManager accountManager = cacheHelper.accountManager;
                    // Without an account manager the pending data stays in the map.
                    if (accountManager == null) {
                        return;
                    }
                    ConcurrentHashMap userData = cacheHelper.pendingUserData;
                    try {
                        for (Map.Entry entry : (Set<Map.Entry>) userData.entrySet()) {
                            if (entry == null) {
                                continue;
                            }
                            accountManager.setUserData((Account) this.payload, (String) entry.getKey(), (String) entry.getValue());
                        }
                        // The map is cleared only after every entry has been written. If
                        // setUserData throws, the error is logged and all entries stay in the map,
                        // including those already written.
                        userData.clear();
                    } catch (Throwable e) {
                        cacheHelper.appLog.logger.error(Collections.singletonList("AccountCacheHelper"), "Set account failed", e);
                    }
                    return;
                }
            case 4:
                {
                    WebSocketClient tracker = (WebSocketClient) this.extra;
                    ArrayList requests = (ArrayList) this.payload;
                    requests.clear();
                    try {
                        // The list was cleared first so no connection from an earlier run is
                        // checked again; it now holds only the client's engine.
                        requests.addAll(Collections.singletonList(tracker.engine));
                        // The cutoff is nanoTime minus one and a half intervals, truncated to
                        // long. For example, nanoTime 10,000,000,000 with interval 2,000,000,000
                        // gives 7,000,000,000, which is passed to checkTimeout for each
                        // connection.
                        long deadline = (long) (System.nanoTime() - tracker.interval * 1.5);
                        for (WebSocketConnection request : (ArrayList<WebSocketConnection>) requests) {
                            WebSocketClient.checkTimeout(tracker, request, deadline);
                        }
                    } catch (Exception ignored) {
                    }
                    // Cleared again so the reused list keeps no connection reference between runs.
                    requests.clear();
                    break;
                }
            case 5:
                {
                    AccountSyncState syncState = (AccountSyncState) this.extra;
                    try {
                        ConcurrentHashMap userData = syncState.pendingUserData;
                        // Same write-then-clear sync as kind 3. Here a null map, an empty map and
                        // a missing account manager are all tested in one condition, and errors
                        // are printed rather than logged.
                        if (userData != null && userData.size() > 0 && syncState.accountManager != null) {
                            for (Map.Entry entry : (Set<Map.Entry>) syncState.pendingUserData.entrySet()) {
                                if (entry == null) {
                                    continue;
                                }
                                syncState.accountManager.setUserData((Account) this.payload, (String) entry.getKey(), (String) entry.getValue());
                            }
                            syncState.pendingUserData.clear();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
            case 6:
                {
                    // getRootWindowInsets returns null while the view is not attached to a window,
                    // which leads to the fallback value of 0 below.
                    WindowInsets rootWindowInsets = ((RootLayout) ((ReaderRequestHelper) this.extra).holder).getRootWindowInsets();
                    com.bytedance.sdk.djx.proguard2.ae.h_2 listener = (com.bytedance.sdk.djx.proguard2.ae.h_2) this.payload;
                    if (rootWindowInsets != null) {
                        DisplayCutout displayCutout = rootWindowInsets.getDisplayCutout();
                        if (displayCutout != null) {
                            // The cutout's top safe inset is reported and the task returns. With
                            // no insets or no cutout, 0 is reported instead, so the listener gets
                            // exactly one value per run.
                            int safeInsetTop = displayCutout.getSafeInsetTop();
                            LogUtil.debug("\u6316\u5b54\u9ad8\u5ea6\u4e3a: %d", new Object[]{safeInsetTop});
                            listener.a(safeInsetTop);
                            return;
                        }
                    }
                    listener.a(0);
                    break;
                }
            case 7:
                // When the watcher is not enabled, nothing changes and any existing observer keeps
                // running.
                if (CrashFileWatcher.isEnabled(com.apm.insight.g_2.a)) {
                    FileObserver observer = CrashFileWatcher.observer;
                    if (observer != null) {
                        // The old observer is stopped before the static field is replaced, so it
                        // does not keep watching alongside the new one.
                        observer.stopWatching();
                    }
                    String path = (String) this.payload;
                    com.apm.insight.d_2 callback = (com.apm.insight.d_2) this.extra;
                    (CrashFileWatcher.observer = new FileWatchTask(path, callback, path)).startWatching();
                }
                break;
            case 8:
                {
                    // Both references are weak, so either may already be cleared. A cleared node
                    // skips the unlink, and a cleared runnable skips the call.
                    Runnable runnable = (Runnable) ((WeakReference) this.payload).get();
                    ListenerNode node = (ListenerNode) ((WeakReference) this.extra).get();
                    if (node != null) {
                        ReentrantLock lock = node.lock;
                        lock.lock();
                        try {
                            // Unlink the node from its neighbours.
                            ListenerNode prev = node.prev;
                            if (prev != null) {
                                prev.next = node.next;
                            }
                            ListenerNode next = node.next;
                            if (next != null) {
                                next.prev = prev;
                            }
                            // Clearing the node's own links leaves it isolated. For example, with
                            // A, B and C linked in order, removing B links A and C to each other
                            // and leaves B with no neighbours.
                            node.prev = null;
                            node.next = null;
                        } finally {
                            lock.unlock();
                        }
                    }
                    if (runnable != null) {
                        // The runnable runs only after the lock is released, so it never runs
                        // while holding the node's lock.
                        runnable.run();
                    }
                    break;
                }
            case 9:
                {
                    BasePopupWindow popup = (BasePopupWindow) this.extra;
                    popup.w = null;
                    View contentView = (View) this.payload;
                    popup.u = contentView;
                    razerdp.basepopup.d_2 helper = popup.p;
                    if (contentView != null) {
                        // A view without an id gets a fixed id first, so the helper always
                        // records a real id.
                        if (contentView.getId() == View.NO_ID) {
                            contentView.setId(R.id.popup_content);
                        }
                        helper.s = contentView.getId();
                    }
                    popup.v = popup.u;
                    // The popup window is created once and reused; later runs only swap its
                    // content view.
                    if (popup.t == null) {
                        Activity context = popup.getContext();
                        razerdp.basepopup.s_2 contextWrapper = new razerdp.basepopup.s_2(context);
                        contextWrapper.a = helper;
                        razerdp.basepopup.t_2 popupWindow = new razerdp.basepopup.t_2(contextWrapper);
                        popupWindow.b = true;
                        popupWindow.a = contextWrapper;
                        popupWindow.setFocusable(true);
                        popupWindow.setOutsideTouchable(true);
                        popupWindow.setBackgroundDrawable(new ColorDrawable());
                        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
                        popup.t = popupWindow;
                    }
                    popup.t.setContentView(popup.u);
                    // The popup object itself receives the window's dismiss callback.
                    popup.t.setOnDismissListener(popup);
                    // A null content view leaves the window without content and skips the final
                    // call.
                    if (popup.u != null) {
                        popup.f();
                    }
                    break;
                }
            case 10:
                {
                    AlogUploadManager.getInstance();
                    UploadParams params = (UploadParams) this.payload;
                    String appId = params.appId;
                    String deviceId = params.deviceId;
                    String processName = params.processName;
                    List files = params.files;
                    boolean uploaded = false;
                    // An upload is attempted only with a non-empty app id, device id and process
                    // name and at least one file. Otherwise, or if the upload throws, uploaded
                    // stays false.
                    if (!TextUtils.isEmpty(appId) && !TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(processName) && files != null && files.size() != 0) {
                        try {
                            uploaded = AlogUploader.upload(com.apm.insight.g_2.g.getAlogUploadUrl(), appId, deviceId, processName, files);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    // The file list is logged whether or not the upload ran or succeeded.
                    DiagnosticsLog.log("upload ALog " + params.files);
                    if (uploaded) {
                        // extra is handed on only after a successful upload.
                        ContextFunctionsKt.onAlogUploaded((String) this.extra);
                    }
                    break;
                }
            case 11:
                ContextLauncher.launch((Context) this.payload, (String) this.extra);
                return;
            default:
                // Any kind outside 0 to 11 flushes the three EventLogBuffer queues into the
                // SDKMonitor payload, in order: service entries, common logs, then SLA entries.
                try {
                    EventLogBuffer buffer = (EventLogBuffer) this.extra;
                    AbstractCollection serviceEntries;
                    synchronized (buffer.traceQueue) {
                        LinkedList serviceQueue = buffer.traceQueue;
                        // Each queue is copied and cleared inside its own synchronized block and
                        // reported outside it. The lock is therefore held only for the copy, not
                        // during the monitor calls.
                        serviceEntries = new LinkedList<>(serviceQueue);
                        buffer.traceQueue.clear();
                    }
                    for (MonitorServiceEntry entry : (AbstractCollection<MonitorServiceEntry>) serviceEntries) {
                        SDKMonitor monitor = (SDKMonitor) this.payload;
                        // Null entries and entries with an empty service name are skipped.
                        if (entry != null && !TextUtils.isEmpty(entry.serviceName)) {
                            monitor.monitorService(entry.serviceName, entry.status, entry.duration, entry.category, entry.metric, entry.extraLog, entry.uploadNow);
                        }
                    }

                    AbstractCollection commonLogs;
                    synchronized (buffer.pendingQueue) {
                        LinkedList commonLogQueue = buffer.pendingQueue;
                        commonLogs = new LinkedList<>(commonLogQueue);
                        buffer.pendingQueue.clear();
                    }
                    for (MonitorRecord record : (AbstractCollection<MonitorRecord>) commonLogs) {
                        SDKMonitor monitor = (SDKMonitor) this.payload;
                        if (record == null) {
                            continue;
                        }
                        monitor.monitorCommonLogInternal(record.name, record.data, record.timestamp);
                    }

                    AbstractCollection slaEntries;
                    synchronized (buffer.eventQueue) {
                        LinkedList slaQueue = buffer.eventQueue;
                        slaEntries = new LinkedList<>(slaQueue);
                        buffer.eventQueue.clear();
                    }
                    for (MonitorSlaEntry entry : (AbstractCollection<MonitorSlaEntry>) slaEntries) {
                        SDKMonitor monitor = (SDKMonitor) this.payload;
                        if (entry != null && !TextUtils.isEmpty("api_all")) {
                            monitor.monitorSLA(entry.duration, entry.sendTime, entry.url, entry.ip, entry.traceCode, entry.status, entry.extra);
                        }
                    }
                } catch (Throwable ignored) {
                    // Any throwable ends the flush without logging. The queues were cleared at
                    // copy time, so copied entries not yet reported are not put back.
                    return;
                }
        }

    }
}
