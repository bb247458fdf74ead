/*
 * Passes a Drawable through unchanged as a Glide resource, ignoring width, height and options;
 * handles() accepts every source, so this decoder takes any Drawable it is offered.
 */
package image.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

/**
 * Decodes {@link Drawable}s from other {@link Drawable}s.
 */
public class DrawableResourceDecoder implements ResourceDecoder<Drawable, Drawable> {
  @Nullable
  @Override
  public Resource<Drawable> decode(@NonNull Drawable source, int width, int height,
      @NonNull Options options) {
    return DrawableResourceWrapper.create(source);
  }

  @Override
  public boolean handles(@NonNull Drawable source, @NonNull Options options) {
    return true;
  }
}
