/*
 * Closes a Closeable, skipping null and swallowing any exception from close.
 */
package app.stats;

import java.io.Closeable;

public abstract class CloseUtils {
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}
