/*
 * Chained calls only store the URL and options; into performs the whole load.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for Glide (its jar needs androidx libraries that are not served): placeholder at once,
 * then the URL decoded and transformed off the main thread, or the error image.
 */
public class Glide {
    private String url;
    private RequestOptions options = new RequestOptions();

    public static Glide with(Context context) {
        return new Glide();
    }

    public Glide load(String url) {
        this.url = url;
        return this;
    }

    public Glide thumbnail(float sizeMultiplier) {
        return this;
    }

    public Glide apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    public void into(ImageView view) {
        if (options.placeholderId != 0) view.setImageResource(options.placeholderId);
        Handler main = new Handler(Looper.getMainLooper());
        // Each call starts a new thread, with no caching and no cancelling of an earlier load into
        // the same view, unlike Glide.
        new Thread(() -> {
            Bitmap bitmap = null;
            try (InputStream in = new URL(url).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null && options.transformation != null) {
                    bitmap = options.transformation.transform(bitmap, view.getWidth(), view.getHeight());
                }
            } catch (Exception ignored) {
            }
            Bitmap result = bitmap;
            main.post(() -> {
                if (result != null) {
                    view.setImageBitmap(result);
                } else if (options.errorId != 0) {
                    view.setImageResource(options.errorId);
                }
            });
        }).start();
    }
}
