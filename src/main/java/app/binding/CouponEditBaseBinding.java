/*
 * Abstract parent for a coupon editing binding. It holds the same five view references as the
 * coupon entry base, plus the @Bindable ClickHandler. The constructor only forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view. A subclass must
 * implement setItem to record the handler and rebind.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class CouponEditBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final EditText editCoupon;

  @NonNull
  public final LinearLayout layoutCoupon;

  @NonNull
  public final TextView titleText;

  /**
   * Set through the subclass's setItem. Subclasses read it to decide what listener the buttons
   * get.
   */
  @Bindable
  protected ClickHandler mItem;

  protected CouponEditBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Button btnCancel, EditText editCoupon, LinearLayout layoutCoupon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
    this.editCoupon = editCoupon;
    this.layoutCoupon = layoutCoupon;
    this.titleText = titleText;
  }

  /**
   * A subclass stores the handler here and arranges for its views to be rebound.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
