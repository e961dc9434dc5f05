package app.model;

/**
 * One entry of ModelLoaderRegistry: the model and data classes and the factory of their loader.
 */
public final class Registration {
    public final Class modelClass;
    public final Class dataClass;
    public final Decoder factory;

    public Registration(Class modelClass, Class dataClass, Decoder factory) {
        this.modelClass = modelClass;
        this.dataClass = dataClass;
        this.factory = factory;
    }
}
