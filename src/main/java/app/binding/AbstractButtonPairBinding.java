/*
 * Declares the shared shape of a binding for a layout with two image buttons: the two button
 * references, fixed at construction, and a bindable click handler that concrete subclasses store
 * and attach to the buttons through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class AbstractButtonPairBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton firstButton;
    @NonNull
    public final ImageButton secondButton;
    @Bindable
    protected ClickHandler viewModel;

    protected AbstractButtonPairBinding(Object bindingComponent, View root, int localFieldCount, ImageButton firstButton, ImageButton secondButton) {
        super(bindingComponent, root, localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    public abstract void setViewModel(@Nullable ClickHandler boundPairViewModel);
}
