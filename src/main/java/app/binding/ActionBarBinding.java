/*
 * Abstract binding for a layout that holds two buttons, a button container and a title text view.
 * Concrete subclasses receive the views found by the binding framework and decide how the click
 * handler reaches them.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Bindable handler that subclasses assign in setClickHandler and read while binding.
   */
  @Bindable
  protected app.handler.ClickHandler clickHandler;

  /**
   * Only the first three arguments go to ViewDataBinding; the views are kept as final fields.
   */
  protected ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, LinearLayout buttonLayout, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
  }

  public abstract void setClickHandler(@Nullable app.handler.ClickHandler clickHandler);
}
