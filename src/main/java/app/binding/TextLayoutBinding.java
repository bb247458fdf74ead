/*
 * Abstract binding that holds one text view and a bindable click handler. SingleTextItemBinding
 * fills the view and stores the handler.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * Protected so subclasses can set it; no abstract setter is declared here.
   */
  @Bindable
  protected app.handler.ClickHandler clickHandler;

  protected TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

}
