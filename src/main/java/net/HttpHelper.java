/*
 * Builds and sends JSON POST requests. post creates the builder with a url, content sets the body,
 * and build returns the same object. execute resolves the url and queues the call on one shared
 * OkHttpClient. The callback's parseNetworkResponse runs on the OkHttp thread, and onResponse and
 * onError are both delivered on the main thread.
 */
package net;

import android.os.Handler;
import android.os.Looper;

import com.hfd.common.net.GenericsCallback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * JSON POST requests to the app server: post(url).content(json).build().execute(callback).
 * When the system property "app.server" is set (e.g. http://127.0.0.1:8080), it replaces the
 * scheme and host of every url.
 */
public final class HttpHelper {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    /**
     * One client serves all requests, so its connection pool is shared. Connecting and reading
     * each time out after 10 seconds.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build();

    private final String url;
    /**
     * The body starts empty, so a request without content() posts a zero-length JSON body.
     */
    private String content = "";

    private HttpHelper(String url) {
        this.url = url;
    }

    public static HttpHelper post(String url) {
        return new HttpHelper(url);
    }

    public HttpHelper content(String content) {
        this.content = content;
        return this;
    }

    public HttpHelper build() {
        return this;
    }

    public static String resolve(String url) {
        String server = System.getProperty("app.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // Without "://", indexOf gives -1, so the search for the path starts at index 2.
        int hostStart = url.indexOf("://") + 3;
        int pathStart = url.indexOf('/', hostStart);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + path;
    }

    /**
     * Sends the request in the background; the parsed answer or the failure reaches the callback
     * on the main thread.
     */
    public <T> void execute(final GenericsCallback<T> callback) {
        Request request = new Request.Builder()
                .url(resolve(url))
                .post(RequestBody.create(JSON_TYPE, content))
                .build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                // A network failure reaches onError on the main thread, with id 0.
                main().post(() -> callback.onError(call, e, 0));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    // A status outside 200–299 becomes an IOException, so it takes the same
                    // onError path as a failed parse.
                    if (!response.isSuccessful()) {
                        throw new IOException("request failed, code " + response.code());
                    }
                    // This reads the whole body and parses it on the OkHttp thread, and only the
                    // parsed result is posted to the main thread.
                    final T result = callback.parseNetworkResponse(response.body().string());
                    main().post(() -> callback.onResponse(result, 0));
                } catch (final Exception e) {
                    main().post(() -> callback.onError(call, e, 0));
                } finally {
                    // The finally block closes the response on every path, including when the
                    // status check throws before the body is read.
                    response.close();
                }
            }
        });
    }

    private static Handler main() {
        // A new main-looper Handler is made for each delivery, and every one of them posts to the
        // same main thread.
        return new Handler(Looper.getMainLooper());
    }
}
