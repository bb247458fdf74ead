/*
 * Crops bitmaps to a circle by delegating to Glide's TransformationUtils.circleCrop within the
 * size that the base class resolves. All instances are interchangeable: equals, hashCode and the
 * disk cache key are the same for every one.
 */
package app.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

@Deprecated
public class CropCircleTransformation extends BitmapTransformation {

    @Override
    public void updateDiskCacheKey(@NonNull final MessageDigest messageDigest) {
        // This fixed string is the only input to the disk cache key, so changing it makes earlier
        // cached results unreachable.
        messageDigest.update(("jp.wasabeef.glide.transformations.CropCircleTransformation.1").getBytes(Key.CHARSET));
    }

    @Override
    protected Bitmap transformBitmap(@NonNull final Context context, @NonNull final BitmapPool bitmapPool, @NonNull final Bitmap bitmap,
                                     final int width, final int height) {
        return TransformationUtils.circleCrop(bitmapPool, bitmap, width, height);
    }

    @Override
    public boolean equals(final Object o) {
        // There is no per-instance state, so any two instances compare equal.
        return o instanceof CropCircleTransformation;
    }

    @Override
    public int hashCode() {
        // A constant hash keeps hashCode consistent with the class-only equals.
        return 1288474723;
    }

    @Override
    public String toString() {
        return "CropCircleTransformation()";
    }
}
