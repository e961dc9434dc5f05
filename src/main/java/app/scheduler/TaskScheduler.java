/*
 * Runs submitted tasks one at a time, in order, on one daemon thread named monitor-task, shared
 * through the static instance.
 */
package app.scheduler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs monitor tasks one after another on a background thread.
 */
public final class TaskScheduler {
    public static final TaskScheduler instance = new TaskScheduler();

    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "monitor-task");
        // As a daemon, this thread does not keep the process alive for queued tasks.
        thread.setDaemon(true);
        return thread;
    });

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
