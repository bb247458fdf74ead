/*
 * Exposes four image buttons as public final fields and keeps a bindable ClickHandler that a
 * subclass writes through setViewModel and reads when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class ImageButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final ImageButton firstButton;

    @NonNull
    public final ImageButton secondButton;

    @NonNull
    public final ImageButton thirdButton;

    @NonNull
    public final ImageButton fourthButton;

    /**
     * Null until setViewModel stores a handler.
     */
    @Bindable
    protected ClickHandler viewModel;

    /**
     * The buttons arrive already located and cast by the subclass. They are stored once, in
     * declared order from first to fourth.
     */
    protected ImageButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton firstButton
            , ImageButton secondButton
            , ImageButton thirdButton
            , ImageButton fourthButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.fourthButton = fourthButton;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

}
