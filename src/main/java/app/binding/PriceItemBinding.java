/*
 * Abstract data-binding base for a price row that holds final references to three text views and
 * declares no model or bindable variable.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PriceItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemPriceText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointPriceText;

  /**
   * Copies the three text views into their fields after passing the rest to ViewDataBinding.
   */
  protected PriceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemPriceText, TextView pointText, TextView pointPriceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemPriceText = itemPriceText;
    this.pointText = pointText;
    this.pointPriceText = pointPriceText;
  }
}
