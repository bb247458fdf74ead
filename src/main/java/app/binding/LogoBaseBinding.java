/*
 * Abstract parent for a screen binding with a logo, a title, a content text view and five buttons.
 * A subclass passes the view references in, and the constructor stores them after forwarding the
 * binding component, root and local field count to ViewDataBinding. The @Bindable ClickHandler is
 * read by the subclass when it wires the buttons, and setItem is left abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class LogoBaseBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFifth;

  @NonNull
  public final Button btnFourth;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final Button btnThird;

  @NonNull
  public final Button btnFirst;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtContent;

  /**
   * Set only through a subclass's setItem. The subclass reads it when building its click listener.
   */
  @Bindable
  protected ClickHandler mItem;

  /**
   * The button parameters run fifth, fourth, second, third, first. Arguments must follow this
   * order, not the numeric one.
   */
  protected LogoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFifth, Button btnFourth, Button btnSecond, Button btnThird, Button btnFirst, ImageView imgLogo,
      TextView txtTitle, TextView txtContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFifth = btnFifth;
    this.btnFourth = btnFourth;
    this.btnSecond = btnSecond;
    this.btnThird = btnThird;
    this.btnFirst = btnFirst;
    this.imgLogo = imgLogo;
    this.txtTitle = txtTitle;
    this.txtContent = txtContent;
  }

  /**
   * LogoDetailBinding implements this by storing the handler, setting its dirty bit and requesting
   * a rebind.
   */
  public abstract void setItem(@Nullable ClickHandler item);
}
