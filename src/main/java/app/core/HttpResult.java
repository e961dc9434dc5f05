package app.core;

/**
 * Answer of an HTTP post: 200 with the body, 206 for another response code, 207 for a failure.
 */
public final class HttpResult {
    public final int code;
    public final byte[] body;

    public HttpResult(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
