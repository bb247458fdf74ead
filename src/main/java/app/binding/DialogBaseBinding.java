/*
 * Abstract parent for a two-button dialog binding. It holds the left and right buttons, the dialog
 * container, two text views and a @Bindable ClickHandler. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view exactly as passed.
 * A concrete subclass must implement setItem.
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

import app.handler.ClickHandler;

public abstract class DialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  /**
   * Written via setItem and read by the subclass when it attaches click listeners.
   */
  @Bindable
  protected ClickHandler mItem;

  protected DialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, Button btnRight, LinearLayout layoutDialog, TextView txtFirst,
      TextView txtSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.layoutDialog = layoutDialog;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }

  /**
   * A subclass implements this to store the handler and schedule a rebind of the buttons.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
