package alog;

/**
 * The one upload manager of the app's log files.
 */
public final class AlogUploadManager {
    private static volatile AlogUploadManager instance;

    public static AlogUploadManager getInstance() {
        if (instance == null) {
            synchronized (AlogUploadManager.class) {
                if (instance == null) {
                    instance = new AlogUploadManager();
                }
            }
        }
        return instance;
    }
}
