package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;
import uk.co.senab.photoview.PhotoView;

/**
 * Base binding of the photo viewer: a thumbnail shown first and the zoomable photo.
 */
public abstract class PhotoBindingBase extends ViewDataBinding {
    @NonNull
    public final ImageView imgThumb;

    @NonNull
    public final PhotoView photoView;

    /**
     * Bindable handler, set through setClickListener. Null is accepted.
     */
    @Bindable
    protected ClickHandler clickListener;

    /**
     * Both views are non-null and come resolved from the subclass.
     */
    protected PhotoBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imgThumb, PhotoView photoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgThumb = imgThumb;
        this.photoView = photoView;
    }

    public abstract void setClickListener(@Nullable ClickHandler clickListener);
}
