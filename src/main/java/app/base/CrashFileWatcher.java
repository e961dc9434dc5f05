package app.base;

import android.content.Context;
import android.os.FileObserver;

import app.process.ProcessHelper;

/**
 * The one observer of the crash-file folder.
 */
public final class CrashFileWatcher {
    public static FileObserver observer;

    /**
     * Only the main process watches, and only once the context is known.
     */
    public static boolean isEnabled(Context context) {
        return context != null && new ProcessHelper(context).isMainProcess();
    }
}
