package app.model;

import app.load.EncodeOptions;

/**
 * Turns a model into the key and fetcher of its data.
 */
public interface ModelLoader {
    boolean handles(Object model);

    // Returns null when this loader has no data for the model.
    LoadData buildLoadData(Object model, int width, int height, EncodeOptions options);
}
