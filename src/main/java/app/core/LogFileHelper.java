package app.core;

import java.io.File;

/**
 * The crash monitor's own log file and when it was last checked.
 */
public final class LogFileHelper {
    public static volatile long lastCheckTime;
    // Set by the monitor at start; else a file in the temporary folder.
    public static volatile File logFile;

    public static File getLogFile() {
        File file = logFile;
        return file != null ? file : new File(new File(System.getProperty("java.io.tmpdir"), "npth"), "npth.log");
    }
}
