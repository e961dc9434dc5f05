package app.reader.util;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import java.util.concurrent.ConcurrentLinkedQueue;

import app.task.TaskRunnable;

/**
 * One named handler thread. Work posted before its looper runs waits in the queues and is handed
 * to the handler (TaskRunnable kind 20) once the looper is ready.
 */
public final class QueuedHandlerThread {
    public final HandlerThread thread;
    public volatile Handler handler;
    public final ConcurrentLinkedQueue<Message> frontMessages = new ConcurrentLinkedQueue<>();
    public final ConcurrentLinkedQueue<DelayedMessage> delayedMessages = new ConcurrentLinkedQueue<>();

    public QueuedHandlerThread(String name) {
        thread = new HandlerThread(name) {
            @Override
            protected void onLooperPrepared() {
                // under the lock, so that no post lands in the queues after they are handed on
                synchronized (QueuedHandlerThread.this) {
                    handler = new Handler(getLooper());
                    new TaskRunnable(QueuedHandlerThread.this, 20).run();
                }
            }
        };
    }

    public boolean post(Runnable runnable) {
        return postDelayed(runnable, 0);
    }

    public synchronized boolean postDelayed(Runnable runnable, long delay) {
        Handler h = handler;
        Message msg = Message.obtain(h, runnable);
        if (h != null) {
            return h.sendMessageDelayed(msg, delay);
        }
        delayedMessages.add(new DelayedMessage(msg, SystemClock.uptimeMillis() + delay));
        return true;
    }
}
