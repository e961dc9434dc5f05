package app.model;

/**
 * Builds the loader of one registration; the registry may be asked for the loaders it wraps.
 */
public interface Decoder {
    ModelLoader buildLoader(ModelLoaderRegistry registry);
}
