/*
 * Posts a body with headers to a url and returns the outcome as an HttpResult.
 */
package net;

import java.util.HashMap;

import app.core.HttpResult;

public interface HttpClient {
    HttpResult post(String url, HashMap headers, byte[] body);
}
