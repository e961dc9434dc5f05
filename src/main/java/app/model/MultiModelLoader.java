/*
 * Combines several model loaders into one. It handles a model if any child does. buildLoadData
 * gathers the fetchers of every handling child that returns load data into one MultiFetcher that
 * shares the array pool.
 */
package app.model;

import app.load.EncodeOptions;
import app.load.Key;
import app.pool.ArrayPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class MultiModelLoader implements ModelLoader {
    public final ArrayList modelLoaders;
    public final ArrayPool pool;

    public MultiModelLoader(ArrayList arrayList, ArrayPool arrayPool) {
        this.modelLoaders = arrayList;
        this.pool = arrayPool;
    }

    @Override
    public final boolean handles(Object model) {
        Iterator<ModelLoader> it = this.modelLoaders.iterator();
        while (it.hasNext()) {
            if (it.next().handles(model)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, EncodeOptions encodeOptions) {
        ArrayList list = this.modelLoaders;
        int size = list.size();
        ArrayList arrayList = new ArrayList(size);
        Key sourceKey = null;
        for (int i = 0; i < size; i++) {
            ModelLoader modelLoader = (ModelLoader) list.get(i);
            if (modelLoader.handles(model)) {
                LoadData loadData = modelLoader.buildLoadData(model, width, height, encodeOptions);
                if (loadData != null) {
                    arrayList.add(loadData.fetcher);
                    // Each success overwrites the key, so the last child to produce data supplies
                    // it. With children A, B and C where A and C succeed, the fetchers are [A's,
                    // C's] and the key is C's.
                    sourceKey = loadData.sourceKey;
                }
            }
        }
        // Null when no child produced load data.
        return (arrayList.isEmpty() || sourceKey == null) ? null : new LoadData(sourceKey, new MultiFetcher(arrayList, this.pool));
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + "}";
    }
}
