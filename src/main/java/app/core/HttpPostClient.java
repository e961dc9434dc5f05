/*
 * Sends a POST request over HttpURLConnection and returns a status code and body as an HttpResult.
 * post opens and configures the connection, sets the given headers and writes the body. It reads
 * the response through readAll, unzipping it when the server sends gzip encoding. Result code 200
 * means success, 206 means a non-200 HTTP status, and 207 means an exception; the last two carry a
 * text message as their body.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import diagnostics.DiagnosticsLog;

import app.stats.ContextFunctionsKt;
import app.stats.CloseUtils;

import net.HttpClient;

public final class HttpPostClient implements HttpClient {
    /**
     * Reads the stream in 8 KB chunks until read returns -1, then closes it. The whole body is
     * held in memory.
     */
    public static byte[] readAll(InputStream stream) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];

        while (true) {
            int read = stream.read(buffer);
            if (-1 == read) {
                break;
            }

            output.write(buffer, 0, read);
        }
        stream.close();

        try {
            return output.toByteArray();
        } finally {
            CloseUtils.closeQuietly(output);
        }
    }

    @Override
    public final HttpResult post(String url, HashMap headers, byte[] body) {
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            connection = (HttpURLConnection) (new URL(url)).openConnection();
            ContextFunctionsKt.configureConnection(connection);
            connection.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
                    connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
                }
            }

            connection.setRequestMethod("POST");
            // A null or empty body skips the output stream entirely, so the request goes out with
            // no body.
            if (body != null && body.length > 0) {
                DataOutputStream outputStream = null;

                try {
                    outputStream = new DataOutputStream(connection.getOutputStream());
                    outputStream.write(body);
                    outputStream.flush();
                } finally {
                    CloseUtils.closeQuietly(outputStream);
                }
            }

            int responseCode = connection.getResponseCode();
            if (responseCode != 200) {
                // Any status other than 200, including other 2xx codes, becomes code 206; for
                // example, a 404 gives the body "http response code 404".
                return new HttpResult(206, ("http response code " + responseCode).getBytes());
            }

            inputStream = connection.getInputStream();
            byte[] response;
            if ("gzip".equalsIgnoreCase(connection.getContentEncoding())) {
                GZIPInputStream gzipStream = null;

                try {
                    gzipStream = new GZIPInputStream(inputStream);
                    response = readAll(gzipStream);
                } finally {
                    CloseUtils.closeQuietly(gzipStream);
                }
            } else {
                response = readAll(inputStream);
            }

            return new HttpResult(200, response);
        } catch (Throwable e) {
            DiagnosticsLog.reportError(e);
            return new HttpResult(207, ("http response " + e.getMessage()).getBytes());
        } finally {
            // Disconnect and stream close run on every path, including the early 206 return.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Exception ignored) {
                }
            }

            CloseUtils.closeQuietly(inputStream);
        }
    }
}
