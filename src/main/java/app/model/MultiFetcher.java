/*
 * Wraps a list of fetchers and acts as their callback. loadData starts the fetcher at current, and
 * a null result or a failure moves on to the next one. The first non-null data goes to the caller.
 * Once the last fetcher fails, one exception carrying every recorded failure as suppressed is
 * reported. The failure list is borrowed from the pool and given back in cleanup.
 */
package app.model;

import app.data.Fetcher;
import app.pool.ArrayPool;

import java.util.ArrayList;

/**
 * Tries its fetchers in order until one gives data; fails with every cause once all have failed.
 */
public final class MultiFetcher implements Fetcher, Fetcher.Callback {
    public final ArrayList fetchers;
    public final ArrayPool pool;
    private int current;
    private Callback callback;
    private ArrayList exceptions;

    public MultiFetcher(ArrayList fetchers, ArrayPool pool) {
        this.fetchers = fetchers;
        this.pool = pool;
    }

    @Override
    public final void loadData(Callback callback) {
        this.callback = callback;
        // The list is kept when the next fetcher starts, so failures from earlier fetchers add up.
        if (exceptions == null) {
            exceptions = pool.acquire();
        }
        ((Fetcher) fetchers.get(current)).loadData(this);
    }

    @Override
    public final void cleanup() {
        if (exceptions != null) {
            pool.release(exceptions);
        }
        exceptions = null;
        for (Object fetcher : fetchers) {
            ((Fetcher) fetcher).cleanup();
        }
    }

    @Override
    public final Class getDataClass() {
        return ((Fetcher) fetchers.get(0)).getDataClass();
    }

    @Override
    public final void onDataReady(Object data) {
        if (data != null) {
            callback.onDataReady(data);
        } else {
            // A null result moves on without adding a cause.
            startNextOrFail();
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        exceptions.add(e);
        startNextOrFail();
    }

    private void startNextOrFail() {
        // With three fetchers, failures at indexes 0 and 1 advance current, and a failure at 2
        // ends the chain.
        if (current < fetchers.size() - 1) {
            current++;
            loadData(callback);
            return;
        }
        Exception failed = new Exception("Fetch failed");
        for (Object cause : exceptions) {
            failed.addSuppressed((Throwable) cause);
        }
        callback.onLoadFailed(failed);
    }
}
