/*
 * Abstract data-binding base for a page with an image, a title text view and a web view, plus a
 * bindable click-handler model stored by a subclass's setModel.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class WebPageBinding extends ViewDataBinding {
  @Bindable
  protected ClickHandler mModel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Stores the three views a subclass passes; the first three arguments go unchanged to
   * ViewDataBinding.
   */
  protected WebPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleText = titleText;
    this.webView = webView;
  }

  public abstract void setModel(@Nullable ClickHandler model);
}
