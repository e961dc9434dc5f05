/*
 * Buffers monitor events and service traces in two bounded queues, each locked on itself. The
 * first call to start begins dispatching through the task scheduler.
 */
package app.monitor;

import com.bytedance.framwork.core.apm.SDKMonitor;

import java.util.LinkedList;

import app.core.DispatchTask;
import app.scheduler.TaskScheduler;

public final class EventLogBuffer {
    public final int maxSize;
    public final LinkedList<MonitorServiceEntry> traceQueue = new LinkedList<>();
    public final LinkedList pendingQueue = new LinkedList<>();
    public final LinkedList<MonitorSlaEntry> eventQueue = new LinkedList<>();
    public boolean enabled = false;

    public EventLogBuffer() {
        this.maxSize = 200;
    }

    public final void addEvent(MonitorSlaEntry monitorSlaEntry) {
        synchronized (this.eventQueue) {
            // Drops the oldest entry only once the queue holds more than 200, so it settles at 201
            // entries.
            if (this.eventQueue.size() > this.maxSize) {
                this.eventQueue.poll();
            }
            this.eventQueue.add(monitorSlaEntry);
        }
    }

    public final void addTrace(MonitorServiceEntry monitorServiceEntry) {
        synchronized (this.traceQueue) {
            if (this.traceQueue.size() > this.maxSize) {
                this.traceQueue.poll();
            }
            this.traceQueue.add(monitorServiceEntry);
        }
    }

    public final void start(SDKMonitor sDKMonitor) {
        // Later calls return here, so only one DispatchTask is scheduled.
        if (this.enabled) {
            return;
        }
        this.enabled = true;
        TaskScheduler.instance.execute(new DispatchTask(this, 12, sDKMonitor, false));
    }
}
