/*
 * Declares the data-binding base for a badge layout with four bindable values (text colour, label,
 * count and a visibility flag), whose setters a subclass implements to store each value and
 * schedule a rebind.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class BadgeBinding extends ViewDataBinding {
  @Bindable
  protected Integer textColor;

  @Bindable
  protected String label;

  @Bindable
  protected Integer count;

  @Bindable
  protected boolean visible;

  protected BadgeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTextColor(@Nullable Integer TextColor);

  public abstract void setLabel(@Nullable String Label);

  public abstract void setCount(@Nullable Integer Count);

  public abstract void setVisible(boolean Visible);
}
