/*
 * Exposes a single action button as a public final field and keeps a bindable ClickHandler for a
 * subclass to write and read.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @Bindable
    protected ClickHandler viewModel;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
