/*
 * Declares the data-binding base for an avatar layout: it holds the two image views found at
 * inflation and a bindable image Uri, and leaves storing that Uri and scheduling a rebind to a
 * subclass through setImage.
 */
package app.binding2;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AvatarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final ImageView badgeView;

  @Bindable
  protected Uri uri;

  protected AvatarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView badgeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.badgeView = badgeView;
  }

  public abstract void setImage(@Nullable Uri Image);
}
