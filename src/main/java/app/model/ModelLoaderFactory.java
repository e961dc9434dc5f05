package app.model;

/**
 * The registry's factory of joined loaders; ModelLoaderRegistry.build makes the MultiModelLoader itself.
 */
public final class ModelLoaderFactory {
}
