/*
 * Abstract binding for a dialog layout with two buttons, a button row, a title and a message text
 * view. ConfirmDialogBinding fills these from its mapped views and connects clickHandler to both
 * buttons.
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

public abstract class DialogButtonsBinding extends ViewDataBinding {
  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * Set only through the subclass's setClickHandler, which also flags the change for the next
   * binding pass.
   */
  @Bindable
  protected app.handler.ClickHandler clickHandler;

  /**
   * The three leading arguments go straight to ViewDataBinding, and the rest are stored as final
   * view fields.
   */
  protected DialogButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, LinearLayout buttonLayout, TextView titleText,
      TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonLayout = buttonLayout;
    this.titleText = titleText;
    this.messageText = messageText;
  }

  public abstract void setClickHandler(@Nullable app.handler.ClickHandler clickHandler);
}
