package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base binding for a page with a back button, a title and a text.
 */
public abstract class BackContentBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView titleView;

  /**
   * The value is written by setClickListener in the subclass and read in its binding pass; null is
   * allowed.
   */
  @Bindable
  protected ClickHandler mClickListener;

  /**
   * The content view comes before the title; the subclass passes slots 2 and 3 in that order.
   */
  protected BackContentBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentView, TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.titleView = titleView;
  }

  public abstract void setClickListener(@Nullable ClickHandler clickListener);
}
