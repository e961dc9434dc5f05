/*
 * Model loader whose behaviour is fixed by kind. Kind 0 accepts any model, keys on the model
 * itself and fetches it with ObjectFetcher(model, 1). Kind 1 accepts any model but treats it as a
 * File, fetching with ObjectFetcher(file, 0). Any other kind handles nothing and builds null,
 * which is how the registry's EMPTY_LOADER (kind 2) behaves.
 */
package app.model;

import app.load.EncodeOptions;
import app.signature.ObjectKey;

import java.io.File;

public final class ConstantModelLoader implements ModelLoader {
    public static final ConstantModelLoader INSTANCE = new ConstantModelLoader(0);
    public final int kind;

    public ConstantModelLoader(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.kind) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, EncodeOptions encodeOptions) {
        switch (kind) {
            case 0:
                return new LoadData(new ObjectKey(model), new ObjectFetcher(model, 1));
            case 1:
                File file = (File) model;
                return new LoadData(new ObjectKey(file), new ObjectFetcher(file, 0));
            default:
                return null;
        }
    }
}
