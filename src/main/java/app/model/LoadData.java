package app.model;

import app.data.Fetcher;
import app.load.Key;

/**
 * The key that names a model's data and the fetcher that loads it.
 */
public final class LoadData {
    public final Key sourceKey;
    public final Fetcher fetcher;

    public LoadData(Key sourceKey, Fetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
