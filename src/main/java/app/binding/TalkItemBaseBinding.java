package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a talk row: the poster's photo, nickname, sex and age, distance, time and the talk.
 */
public abstract class TalkItemBaseBinding extends ViewDataBinding {
    /**
     * Every view is non-null and is assigned once, in the constructor.
     */
    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final ImageView imgTalk;

    @NonNull
    public final TextView txtDistance;

    @NonNull
    public final TextView txtGenderAge;

    @NonNull
    public final TextView txtNickname;

    @NonNull
    public final TextView txtTime;

    /**
     * Fields are assigned in this parameter order. The subclass feeds its slots to these
     * parameters out of sequence, so adding a view means updating both.
     */
    protected TalkItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgProfile, ImageView imgTalk, TextView txtDistance, TextView txtGenderAge, TextView txtNickname, TextView txtTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgProfile = imgProfile;
        this.imgTalk = imgTalk;
        this.txtDistance = txtDistance;
        this.txtGenderAge = txtGenderAge;
        this.txtNickname = txtNickname;
        this.txtTime = txtTime;
    }
}
