package app.model;

import app.data.Fetcher;

import java.io.File;

/**
 * Hands its model over as the data. Kind 0 holds a File, kind 1 any object.
 */
public final class ObjectFetcher implements Fetcher {
    public final Object model;
    public final int kind;

    public ObjectFetcher(Object model, int kind) {
        this.model = model;
        this.kind = kind;
    }

    @Override
    public final void loadData(Callback callback) {
        callback.onDataReady(model);
    }

    @Override
    public final void cleanup() {
    }

    @Override
    public final Class getDataClass() {
        return kind == 0 ? File.class : model.getClass();
    }
}
