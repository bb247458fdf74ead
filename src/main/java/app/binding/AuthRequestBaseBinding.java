/*
 * Exposes the action button, content layout, body text and title text of an auth-request layout as
 * public final fields. It also keeps a bindable ClickHandler that a subclass writes in
 * setViewModel and reads back when it rebinds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class AuthRequestBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ClickHandler viewModel;

    /**
     * The subclass finds and casts each view before this runs. Each view is stored once here, so
     * these fields never change after construction.
     */
    protected AuthRequestBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton
            , LinearLayout contentLayout
            , TextView bodyText
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

}
