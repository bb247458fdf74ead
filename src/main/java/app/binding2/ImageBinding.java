/*
 * Package-private data-binding base for layouts with one image view; only the component, root and
 * field count go to ViewDataBinding.
 */
package app.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

abstract class ImageBinding extends ViewDataBinding {

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
