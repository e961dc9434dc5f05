/*
 * Zips the given log files in memory, one entry per file name, and posts the archive to the url
 * with app id, device id and process name as query parameters. Returns whether the answer code was
 * 200.
 */
package app.core;

import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Uploads log files as one zip, with the app id, device id and process name in the query.
 */
public final class AlogUploader {
    public static boolean upload(String url, String appId, String deviceId, String processName, List files) throws IOException {
        // A null or empty url returns false before any file is read.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The zip is closed before toByteArray, so its closing records are already in bytes.
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            // Each element is cast to File. An unreadable file throws IOException out of upload.
            for (Object item : files) {
                File file = (File) item;
                zip.putNextEntry(new ZipEntry(file.getName()));
                try (InputStream in = new FileInputStream(file)) {
                    zip.write(HttpPostClient.readAll(in));
                }
                zip.closeEntry();
            }
        }
        String target = Uri.parse(url).buildUpon()
                .appendQueryParameter("aid", appId)
                .appendQueryParameter("device_id", deviceId)
                .appendQueryParameter("process_name", processName)
                .build().toString();
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/zip");
        // Any answer code other than 200 gives false.
        return new HttpPostClient().post(target, headers, bytes.toByteArray()).code == 200;
    }
}
