package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base binding of the More tab: the notice text, and the click handler of its menu views.
 */
public abstract class MoreMainBinding extends ViewDataBinding {
  /**
   * Bindable: setModel reports a change with id 9, the same id that setVariable accepts.
   */
  @Bindable
  protected ClickHandler mModel;

  @NonNull
  public final TextView noticeText;

  /**
   * Only noticeText is exposed here. The ten menu views stay in the subclass.
   */
  protected MoreMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView noticeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noticeText = noticeText;
  }

  /**
   * Accepts null, which leaves the bound views without click handling.
   */
  public abstract void setModel(@Nullable ClickHandler model);
}
