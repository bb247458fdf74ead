package image.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.engine.Resource;

/**
 * Wraps a {@link Drawable} as a {@link Resource}; a null drawable gives no resource.
 */
final class DrawableResourceWrapper extends DrawableResource  {
  private DrawableResourceWrapper(Drawable drawable) {
    super(drawable);
  }

  static Resource create(Drawable drawable) {
    return drawable != null ? new DrawableResourceWrapper(drawable) : null;
  }

  @Override
  public Class getResourceClass() {
    return drawable.getClass();
  }

  @Override
  public int getSize() {
    // Assumes 4 bytes per pixel, so 100x50 gives 20000. Drawables with no intrinsic size (-1)
    // would give zero or less, and are clamped to 1.
    return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
