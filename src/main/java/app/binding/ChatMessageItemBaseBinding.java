package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a chat message row: a date divider, my message, the other user's message or a notice.
 */
public abstract class ChatMessageItemBaseBinding extends ViewDataBinding {
    /**
     * All sixteen views are final and set once by the constructor.
     */
    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final ImageView imgMeChat;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final LinearLayout layoutMeChat;

    @NonNull
    public final LinearLayout layoutNotice;

    @NonNull
    public final RelativeLayout layoutOtherChat;

    @NonNull
    public final LinearLayout llChat;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final TextView txtChat;

    @NonNull
    public final TextView txtDateDivider;

    @NonNull
    public final TextView txtMeChat;

    @NonNull
    public final TextView txtMeNickname;

    @NonNull
    public final TextView txtMeTime;

    @NonNull
    public final TextView txtNickname;

    @NonNull
    public final TextView txtNotice;

    @NonNull
    public final TextView txtTime;

    /**
     * Parameters follow alphabetical field order, not slot order. A subclass must pass each slot
     * to the parameter of matching name. Swapping two views of the same type compiles and runs,
     * but the fields then point at the wrong views.
     */
    protected ChatMessageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgChat, ImageView imgMeChat, ImageView imgProfile, LinearLayout layoutMeChat, LinearLayout layoutNotice, RelativeLayout layoutOtherChat, LinearLayout llChat, LinearLayout llDate, TextView txtChat, TextView txtDateDivider, TextView txtMeChat, TextView txtMeNickname, TextView txtMeTime, TextView txtNickname, TextView txtNotice, TextView txtTime) {
        // The subclass shown passes 0 local fields, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChat = imgChat;
        this.imgMeChat = imgMeChat;
        this.imgProfile = imgProfile;
        this.layoutMeChat = layoutMeChat;
        this.layoutNotice = layoutNotice;
        this.layoutOtherChat = layoutOtherChat;
        this.llChat = llChat;
        this.llDate = llDate;
        this.txtChat = txtChat;
        this.txtDateDivider = txtDateDivider;
        this.txtMeChat = txtMeChat;
        this.txtMeNickname = txtMeNickname;
        this.txtMeTime = txtMeTime;
        this.txtNickname = txtNickname;
        this.txtNotice = txtNotice;
        this.txtTime = txtTime;
    }
}
