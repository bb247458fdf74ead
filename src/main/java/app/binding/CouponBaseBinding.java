/*
 * Abstract parent for a coupon entry binding. It stores five view references passed in by a
 * subclass, plus the @Bindable ClickHandler the subclass wires up. The constructor forwards the
 * binding component, root and local field count to ViewDataBinding. Unlike the other base types
 * here, it declares no setItem, so subclasses supply their own.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class CouponBaseBinding extends ViewDataBinding {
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
   * Assigned by the subclass's setItem and read when listeners are built.
   */
  @Bindable
  protected ClickHandler mItem;

  protected CouponBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSubmit, Button btnCancel, EditText editCoupon, LinearLayout layoutCoupon,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.btnCancel = btnCancel;
    this.editCoupon = editCoupon;
    this.layoutCoupon = layoutCoupon;
    this.titleText = titleText;
  }
}
