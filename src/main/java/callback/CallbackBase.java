package callback;

/**
 * Turns a response body into an object of the requested class.
 */
public interface CallbackBase {
    <T> T transform(String response, Class<T> classOfT);
}
