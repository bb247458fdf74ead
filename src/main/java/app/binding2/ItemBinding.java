/*
 * Declares the data-binding base for a media list item. It keeps the icon and container views
 * found at inflation and seven bindable values, with abstract setters that a subclass implements
 * and plain getters for the model and the selected flag.
 */
package app.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import data.Media;
import selection.SelectionMode;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout container;

  @Bindable
  protected Media model;

  @Bindable
  protected String title;

  @Bindable
  protected int count;

  @Bindable
  protected boolean selected;

  @Bindable
  protected boolean enabled;

  @Bindable
  protected SelectionMode mode;

  @Bindable
  protected boolean visible;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
  }

  public abstract void setModel(@Nullable Media model);

  /**
   * Returns whatever the last setModel stored, which may be null.
   */
  @Nullable
  public Media getModel() {
    return model;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setCount(int count);

  public abstract void setSelected(boolean selected);

  public abstract void setEnabled(boolean enabled);

  public abstract void setMode(@Nullable SelectionMode mode);

  public abstract void setVisible(boolean visible);

  /**
   * Reads the stored field, which the subclass's setSelected updates before any rebind runs.
   */
  public boolean isSelected() {
    return selected;
  }
}
