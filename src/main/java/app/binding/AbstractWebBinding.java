/*
 * Base binding for a layout holding an image view, a relative layout and a web view, all fixed at
 * construction. It also holds a bindable click handler that subclasses receive through
 * setViewModel and attach to the views.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class AbstractWebBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final WebView webView;
    /**
     * Written by subclass setViewModel implementations and read when their bindings execute; null
     * is allowed.
     */
    @Bindable
    protected ClickHandler viewModel;

    protected AbstractWebBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView, RelativeLayout layout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.webView = webView;
    }

    public abstract void setViewModel(@Nullable ClickHandler handler);
}
