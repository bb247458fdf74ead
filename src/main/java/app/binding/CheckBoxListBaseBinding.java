/*
 * Exposes eight checkboxes, a logo image and a title text of a checkbox list layout as public
 * final fields. It also holds a bindable ClickHandler that a subclass fills in setViewModel and
 * reads when it rebinds the list.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public abstract class CheckBoxListBaseBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox firstCheckBox;

    @NonNull
    public final CheckBox secondCheckBox;

    @NonNull
    public final CheckBox thirdCheckBox;

    @NonNull
    public final CheckBox fourthCheckBox;

    @NonNull
    public final CheckBox fifthCheckBox;

    @NonNull
    public final CheckBox sixthCheckBox;

    @NonNull
    public final CheckBox seventhCheckBox;

    @NonNull
    public final CheckBox eighthCheckBox;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final TextView titleText;

    /**
     * Starts null until the subclass's setViewModel writes it.
     */
    @Bindable
    protected ClickHandler viewModel;

    /**
     * The subclass supplies views that are already found and cast. Assigning them here fixes them
     * for the binding's lifetime, since every view field is final.
     */
    protected CheckBoxListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckBox firstCheckBox
            , CheckBox secondCheckBox
            , CheckBox thirdCheckBox
            , CheckBox fourthCheckBox
            , CheckBox fifthCheckBox
            , CheckBox sixthCheckBox
            , CheckBox seventhCheckBox
            , CheckBox eighthCheckBox
            , ImageView logoImage
            , TextView titleText
    ) {
        // The local field count tells the base class how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.fourthCheckBox = fourthCheckBox;
        this.fifthCheckBox = fifthCheckBox;
        this.sixthCheckBox = sixthCheckBox;
        this.seventhCheckBox = seventhCheckBox;
        this.eighthCheckBox = eighthCheckBox;
        this.logoImage = logoImage;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ClickHandler viewModel);

}
