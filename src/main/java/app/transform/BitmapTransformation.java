/*
 * Base class for Glide bitmap transformations. transform checks the requested size and resolves
 * Target.SIZE_ORIGINAL to the bitmap's own size. It then passes the bitmap and Glide's bitmap pool
 * to the subclass's transformBitmap and wraps the result as a Resource.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.util.Util;

public abstract class BitmapTransformation implements Transformation<Bitmap> {

    @Override
    @NonNull
    public final Resource<Bitmap> transform(@NonNull final Context context, @NonNull final Resource<Bitmap> resource, final int width,
                                            final int height) {
        // Glide accepts positive sizes or SIZE_ORIGINAL, so 0 or any other negative value is
        // rejected here.
        if (!Util.isValidDimensions(width, height)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + width + " or height: " + height
                    + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        final BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        final Bitmap bitmap = resource.get();
        // SIZE_ORIGINAL is Integer.MIN_VALUE. For example, a width of MIN_VALUE on a
        // 640-pixel-wide bitmap becomes 640.
        final int targetWidth = (width == Integer.MIN_VALUE) ? bitmap.getWidth() : width;
        final int targetHeight = (height == Integer.MIN_VALUE) ? bitmap.getHeight() : height;
        final Bitmap transformed = this.transformBitmap(context.getApplicationContext(), bitmapPool, bitmap, targetWidth, targetHeight);
        final Resource<Bitmap> result;
        // When the subclass returns the input bitmap, the caller's resource is returned as is.
        // Otherwise the new bitmap is wrapped with the pool so it can go back to the pool when
        // released.
        if (bitmap.equals(transformed)) {
            result = resource;
        }
        else {
            result = BitmapResource.obtain(transformed, bitmapPool);
        }
        return result;
    }

    protected abstract Bitmap transformBitmap(@NonNull final Context context, @NonNull final BitmapPool pool, @NonNull final Bitmap toTransform, final int outWidth, final int outHeight);

    /**
     * Package-private helper that gives the target bitmap the same density as the source.
     */
    void copyDensity(@NonNull final Bitmap source, @NonNull final Bitmap target) {
        target.setDensity(source.getDensity());
    }
}
