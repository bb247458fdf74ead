package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base binding of the account info page: a back icon, five text tabs and the content text.
 */
public abstract class AccountInfoBinding extends ViewDataBinding {
  /**
   * All eight views are final and are set once by the constructor from the subclass's mapped
   * slots.
   */
  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView txtFifth;

  @NonNull
  public final TextView txtFourth;

  @NonNull
  public final TextView txtThird;

  @NonNull
  public final TextView txtSecond;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView txtContent;

  /**
   * The value is written through setItem, which a subclass implements, and null is allowed there;
   * the field is protected so the subclass can read it when binding.
   */
  @Bindable
  protected ClickHandler mItem;

  /**
   * The order of these parameters is fixed; a subclass must pass each slot to the parameter of
   * matching name and type.
   */
  protected AccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtFirst, ImageView imgIcon, TextView txtFifth, TextView txtFourth,
      TextView txtThird, TextView txtSecond, RelativeLayout llBack, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtFirst = txtFirst;
    this.imgIcon = imgIcon;
    this.txtFifth = txtFifth;
    this.txtFourth = txtFourth;
    this.txtThird = txtThird;
    this.txtSecond = txtSecond;
    this.llBack = llBack;
    this.txtContent = txtContent;
  }

  public abstract void setItem(@Nullable ClickHandler item);
}
