/*
 * Builds one shared thread pool, sized from the processor count when the class loads.
 */
package app.concurrent;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {
    public static final ThreadPoolExecutor executor;

    static {
        int processors = Runtime.getRuntime().availableProcessors();
        // SynchronousQueue holds no tasks, so each task needs a free thread; with 4 processors up
        // to 9 run, and further submissions get the default rejection.
        executor = new ThreadPoolExecutor(processors,
                2 * processors + 1,
                20L,
                TimeUnit.SECONDS,
                new SynchronousQueue<>());
    }
}
