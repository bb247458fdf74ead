package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Base for a layout with one okButton and a bindable click handler.
 */
public abstract class SingleButtonBinding extends ViewDataBinding {

    @NonNull
    public final Button okButton;

    /**
     * Bindable handler, set through setViewModel. Null is accepted.
     */
    @Bindable
    protected ClickHandler viewModel;

    /**
     * The button arrives already resolved from the subclass.
     */
    protected SingleButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button okButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

}
