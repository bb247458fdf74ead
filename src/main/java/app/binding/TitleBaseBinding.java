/*
 * Abstract parent for a title bar binding with an action button, a container layout, a title text
 * view and a @Bindable ClickHandler. The constructor forwards the binding component, root and
 * local field count to ViewDataBinding and stores the three views as passed. Subclasses implement
 * setItem.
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

public abstract class TitleBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView txtTitle;

  /**
   * Assigned by the subclass's setItem and read when it builds the action button's listener.
   */
  @Bindable
  protected ClickHandler mItem;

  protected TitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction, LinearLayout layoutTitle, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.layoutTitle = layoutTitle;
    this.txtTitle = txtTitle;
  }

  /**
   * TitleListBinding implements this by storing the handler and marking it dirty.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
