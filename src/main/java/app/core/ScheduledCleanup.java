/*
 * Trims the folder that holds the crash monitor's log file. Then it makes sure the log file exists
 * with a fresh modification time.
 */
package app.core;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Cleans the log folder: keeps the newest {@code keepCount} files and starts the log file afresh.
 */
public final class ScheduledCleanup {
    public static volatile int keepCount = 40;

    public static final Runnable task = new Runnable() {
        @Override
        public void run() {
            File log = LogFileHelper.getLogFile();
            File[] files = log.getParentFile() == null ? null : log.getParentFile().listFiles();
            if (files != null) {
                Arrays.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File a, File b) {
                        // Sorts newest first. With keepCount 40 and 45 files, the five oldest are
                        // deleted, and the log file itself may be among them.
                        return Long.compare(b.lastModified(), a.lastModified());
                    }
                });
                // A negative keepCount counts as 0, so every file is deleted.
                for (int i = Math.max(keepCount, 0); i < files.length; i++) {
                    files[i].delete();
                }
            }
            try {
                log.getParentFile().mkdirs();
                // An existing file is not recreated, so only its modification time is refreshed.
                if (!log.createNewFile()) {
                    log.setLastModified(System.currentTimeMillis());
                }
            } catch (IOException ignored) {
            }
        }
    };
}
