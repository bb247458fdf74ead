// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): loads a campaign image
// from its URL off the main thread and shows it, unless the view has been given another URL since.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /** width and height above 0 scale the image to that size; the callback, when given, shows it instead. */
    public static void load(Context context, final String url, final ImageView view, final int width, final int height,
            final BitmapCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        if (url == null || url.isEmpty()) {
            if (callback != null) {
                callback.onBitmapLoaded(null);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null && width > 0 && height > 0) {
                        bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }
                } catch (Exception e) {
                    bitmap = null;
                }
                final Bitmap result = bitmap;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onBitmapLoaded(result);
                        } else if (result != null && (view.getTag() == null || url.equals(view.getTag()))) {
                            view.setImageBitmap(result);
                        }
                    }
                });
            }
        }).start();
    }
}
