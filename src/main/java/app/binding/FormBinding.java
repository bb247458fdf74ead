/*
 * Abstract binding over a form layout: a root relative layout, four buttons, a check box, an edit
 * field, two images and four text views, all exposed as final public fields. It also holds a
 * bindable click handler that a concrete subclass must wire through setClickHandler.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FormBinding extends ViewDataBinding {
  /**
   * Unlike the concrete bindings in this package, which keep their root in a private field, this
   * base exposes the root layout as a public field.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final Button buttonOne;

  @NonNull
  public final Button buttonTwo;

  @NonNull
  public final Button buttonThree;

  @NonNull
  public final Button buttonFour;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  /**
   * Protected so the subclass setter can assign it before requesting a rebind.
   */
  @Bindable
  protected app.handler.ClickHandler clickHandler;

  /**
   * Only the first three arguments reach ViewDataBinding; the thirteen views are stored in the
   * order they are declared.
   */
  protected FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootLayout, Button buttonOne, Button buttonTwo, Button buttonThree,
      Button buttonFour, CheckBox checkBox, EditText editText, ImageView firstImage,
      ImageView secondImage, TextView firstText, TextView secondText, TextView thirdText,
      TextView fourthText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.buttonOne = buttonOne;
    this.buttonTwo = buttonTwo;
    this.buttonThree = buttonThree;
    this.buttonFour = buttonFour;
    this.checkBox = checkBox;
    this.editText = editText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * The concrete subclass chooses which of the views the handler reaches; a null argument is
   * allowed.
   */
  public abstract void setClickHandler(@Nullable app.handler.ClickHandler clickHandler);
}
