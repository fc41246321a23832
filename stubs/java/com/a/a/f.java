/*
 * Stand-in for the shrunk image loader: fetches an image URL off the main thread, decodes it,
 * runs it through an optional transform and shows it in the ImageView. a(url, view, transform)
 * and b(url, view) load; b(view, transform) drops the view's pending load.
 */
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class f {
    private static f instance;

    public static synchronized f a(Context context) {
        if (instance == null) {
            instance = new f();
        }
        return instance;
    }

    public void a(final String url, final ImageView view, final d transform) {
        view.setTag(url);
        if (url == null || url.length() == 0) {
            return;
        }
        new Thread() {
            public void run() {
                try (InputStream in = new URL(url).openStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null && transform != null) {
                        bitmap = transform.a(bitmap);
                    }
                    final Bitmap shown = bitmap;
                    view.post(new Runnable() {
                        public void run() {
                            if (shown != null && url.equals(view.getTag())) {
                                view.setImageBitmap(shown);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    public void b(String url, ImageView view) {
        a(url, view, null);
    }

    public void b(ImageView view, d transform) {
        view.setTag(null);
    }
}
