package com.talvalix.zqshuadjukan.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.talvalix.zqshuadjukan.R;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads a picture (http(s), file, content or android.resource address) off the main thread into
 * an ImageView, with rounded corners of radius dp.
 */
public final class ImageLoader {

    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ImageLoader() {
    }

    public static void load(Context context, String url, ImageView imageView, int radius) {
        // the tag keeps a recycled view from getting the picture of its previous item
        imageView.setTag(R.id.image_loader_url, url);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        final Context app = context.getApplicationContext();
        EXECUTOR.execute(() -> {
            Bitmap bitmap = null;
            Uri uri = Uri.parse(url);
            try (InputStream in = url.startsWith("http")
                    ? new URL(url).openStream() : app.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception e) {
                // left blank: a picture that cannot be read is not shown
            }
            if (bitmap == null) {
                return;
            }
            RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(app.getResources(), bitmap);
            drawable.setCornerRadius(radius * app.getResources().getDisplayMetrics().density);
            MAIN.post(() -> {
                if (url.equals(imageView.getTag(R.id.image_loader_url))) {
                    imageView.setImageDrawable(drawable);
                }
            });
        });
    }
}
