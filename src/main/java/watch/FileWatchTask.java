package watch;

import android.os.FileObserver;

import java.io.File;

/**
 * Watches a folder and tells the callback of each file finished or moved in.
 */
public final class FileWatchTask extends FileObserver {
    private final com.apm.insight.d_2 callback;
    private final String dir;

    public FileWatchTask(String path, com.apm.insight.d_2 callback, String dir) {
        super(path, CLOSE_WRITE | MOVED_TO);
        this.callback = callback;
        this.dir = dir;
    }

    @Override
    public void onEvent(int event, String name) {
        if (name != null && callback != null) {
            callback.a(new File(dir, name).getPath());
        }
    }
}
