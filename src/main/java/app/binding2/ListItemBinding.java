/*
 * Declares the data-binding base for the list_item layout, holding five views (two icons, a title
 * and two frames) that the subclass picks from the inflated view tree. The static inflate methods
 * build an instance by inflating R.layout.list_item through ViewDataBinding.inflateInternal; the
 * shorter overload supplies DataBindingUtil's default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public abstract class ListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout startFrame;

  @NonNull
  public final FrameLayout endFrame;

  protected ListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftIcon, ImageView rightIcon, TextView title, FrameLayout startFrame,
      FrameLayout endFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.title = title;
    this.startFrame = startFrame;
    this.endFrame = endFrame;
  }

  @NonNull
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast relies on inflateInternal returning the binding class that belongs to list_item;
    // attachToRoot decides whether the inflated view is added to root.
    return (ListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.list_item, root, attachToRoot, bindingComponent);
  }
}
