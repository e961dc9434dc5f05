package app.load;

/**
 * Names a piece of loaded data; equal keys name the same data.
 */
public interface Key {
}
