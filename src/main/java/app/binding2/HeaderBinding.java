/*
 * Declares the data-binding base for a header that holds a bindable title, a Caption model and a
 * selected flag; subclasses implement the title, enabled and model setters.
 */
package app.binding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import data.Caption;

public abstract class HeaderBinding extends ViewDataBinding {
  @Bindable
  protected String title;

  @Bindable
  protected Caption model;

  @Bindable
  protected boolean selected;

  protected HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setTitle(@Nullable String Title);

  public abstract void setEnabled(boolean Enabled);

  public abstract void setModel(@Nullable Caption Model);
}
