/*
 * Exposes the left and right buttons, content layout, body text and title text of an auth layout
 * as public final fields. A bindable ClickHandler is kept alongside, which a subclass stores in
 * setViewModel and reads while rebinding.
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

public abstract class AuthTitleBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button leftButton;

    @NonNull
    public final Button rightButton;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView titleText;

    @Bindable
    protected ClickHandler viewModel;

    /**
     * The subclass locates and casts the views before this runs. Each one is stored once and left
     * unchanged afterwards.
     */
    protected AuthTitleBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button leftButton
            , Button rightButton
            , LinearLayout contentLayout
            , TextView bodyText
            , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.contentLayout = contentLayout;
        this.bodyText = bodyText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

}
