/*
 * Abstract data-binding base for a registration form with three buttons, text views, edit texts,
 * two images, two radio buttons and a profile view, plus a bindable click-handler model. A
 * subclass hands every view to the constructor and implements setModel to store the model.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class RegisterFormBinding extends ViewDataBinding {
  @Bindable
  protected ClickHandler mModel;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView moreText;

  @NonNull
  public final EditText nicknameEdit;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView captchaImage;

  /**
   * Typed as a plain View, so the layout may use any view type here.
   */
  @NonNull
  public final View profileLayout;

  @NonNull
  public final RadioButton manRadio;

  @NonNull
  public final RadioButton womanRadio;

  @NonNull
  public final TextView captchaLabel;

  @NonNull
  public final EditText captchaEdit;

  @NonNull
  public final TextView submitText;

  /**
   * Copies the thirteen views into their same-named fields; the first three arguments go unchanged
   * to ViewDataBinding.
   */
  protected RegisterFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button firstButton, Button secondButton, Button thirdButton, TextView moreText,
      EditText nicknameEdit, ImageView leftImage, ImageView captchaImage, View profileLayout,
      RadioButton manRadio, RadioButton womanRadio, TextView captchaLabel, EditText captchaEdit,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.moreText = moreText;
    this.nicknameEdit = nicknameEdit;
    this.leftImage = leftImage;
    this.captchaImage = captchaImage;
    this.profileLayout = profileLayout;
    this.manRadio = manRadio;
    this.womanRadio = womanRadio;
    this.captchaLabel = captchaLabel;
    this.captchaEdit = captchaEdit;
    this.submitText = submitText;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
