package app.data;

/**
 * Loads the data behind one model and hands it, or the failure, to the callback.
 */
public interface Fetcher {
    void loadData(Callback callback);

    // Releases what loadData opened.
    void cleanup();

    Class getDataClass();

    interface Callback {
        void onDataReady(Object data);

        void onLoadFailed(Exception e);
    }
}
