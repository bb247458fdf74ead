/*
 * Abstract data-binding base for a form layout, holding final references to three buttons, a title
 * text view, two edit texts, six row layouts and a divider view, plus a bindable click-handler
 * model. Subclasses pass every view in through the constructor and implement setModel to store the
 * model.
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

public abstract class DetailFormBinding extends ViewDataBinding {
  @Bindable
  protected ClickHandler mModel;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText emailEdit;

  @NonNull
  public final LinearLayout rowOne;

  @NonNull
  public final LinearLayout rowTwo;

  @NonNull
  public final LinearLayout rowThree;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout rowFive;

  @NonNull
  public final LinearLayout rowSix;

  /**
   * Typed as a plain View, so any view type can fill this slot.
   */
  @NonNull
  public final View divider;

  /**
   * Copies each view argument into the same-named final field; the first three arguments go
   * unchanged to ViewDataBinding.
   */
  protected DetailFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, TextView titleText, Button thirdButton,
      EditText nameEdit, EditText emailEdit, LinearLayout rowOne, LinearLayout rowTwo,
      LinearLayout rowThree, LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.thirdButton = thirdButton;
    this.nameEdit = nameEdit;
    this.emailEdit = emailEdit;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.divider = divider;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
