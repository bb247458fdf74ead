/*
 * Abstract binding that exposes two buttons, an image view and a bindable click handler.
 * ProgressButtonsBinding is the concrete subclass and wires the handler to both buttons.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ImageView imageView;

  /**
   * Written by the subclass setter and read when bindings run.
   */
  @Bindable
  protected app.handler.ClickHandler clickHandler;

  /**
   * Keeps the views the subclass passes in after the framework maps them.
   */
  protected ButtonImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.imageView = imageView;
  }

  public abstract void setClickHandler(@Nullable app.handler.ClickHandler clickHandler);
}
