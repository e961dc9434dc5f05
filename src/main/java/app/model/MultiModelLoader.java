package app.model;

import app.load.EncodeOptions;
import app.load.Key;
import app.pool.ArrayPool;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

/**
 * Combines several loaders for the same model; a model is handled when any one of them handles it.
 */
public final class MultiModelLoader implements ModelLoader {
    public final ArrayList modelLoaders;
    public final ArrayPool pool;

    public MultiModelLoader(ArrayList arrayList, ArrayPool arrayPool) {
        this.modelLoaders = arrayList;
        this.pool = arrayPool;
    }

    @Override
    public final boolean handles(Object obj) {
        Iterator<ModelLoader> it = this.modelLoaders.iterator();
        while (it.hasNext()) {
            if (it.next().handles(obj)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, EncodeOptions encodeOptions) {
        Key key;
        ArrayList list = this.modelLoaders;
        int size = list.size();
        // Collects the fetcher of every delegate that handles the model and returns non-null data.
        ArrayList arrayList = new ArrayList(size);
        LoadData loadData = null;
        Key key2 = null;
        for (int i3 = 0; i3 < size; i3++) {
            ModelLoader modelLoader = (ModelLoader) list.get(i3);
            if (modelLoader.handles(obj)) {
                LoadData loadData2 = modelLoader.buildLoadData(obj, i, i2, encodeOptions);
                if (loadData2 != null) {
                    arrayList.add(loadData2.fetcher);
                    // When several delegates produce data, the key of the last one wins.
                    key2 = loadData2.sourceKey;
                }
            }
        }
        // Returns null when no delegate produced data, or the last key seen is null.
        return (arrayList.isEmpty() || (key = key2) == null) ? loadData : new LoadData(key, new MultiFetcher(arrayList, this.pool));
    }

    @Override
    public final String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + "}";
    }
}
