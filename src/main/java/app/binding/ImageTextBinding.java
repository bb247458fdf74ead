/*
 * Abstract binding for an image and a text view with three bindable values. ImageTextItemBinding
 * supplies the setters and pushes the values to the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  @Bindable
  protected app.handler.ClickHandler clickHandler;

  /**
   * Passed straight to the image view's setVisibility, so it takes the View visibility constants.
   */
  @Bindable
  protected int visibility;

  /**
   * Shown in textView; the setter accepts null.
   */
  @Bindable
  protected String text;

  protected ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.textView = textView;
  }
}
