/*
 * Maps a Uri to the Fetcher that loads its data.
 */
package app.model;

import android.net.Uri;

import app.data.Fetcher;

public interface UriLoader {
    Fetcher getFetcher(Uri uri);
}
