package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a chat room row: profile, nickname and age, distance, last message, time and unread count.
 */
public abstract class ChatRoomItemBaseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgProfile;

    @NonNull
    public final TextView txtChat;

    @NonNull
    public final TextView txtDistance;

    @NonNull
    public final TextView txtMsgCount;

    @NonNull
    public final TextView txtNicknameAge;

    @NonNull
    public final TextView txtTime;

    /**
     * Parameters follow alphabetical field order. Adding a view means changing this signature and
     * the subclass's slot order together.
     */
    protected ChatRoomItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgChat, ImageView imgIcon, ImageView imgProfile, TextView txtChat, TextView txtDistance, TextView txtMsgCount, TextView txtNicknameAge, TextView txtTime) {
        // The subclass passes 0 local fields, since it observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChat = imgChat;
        this.imgIcon = imgIcon;
        this.imgProfile = imgProfile;
        this.txtChat = txtChat;
        this.txtDistance = txtDistance;
        this.txtMsgCount = txtMsgCount;
        this.txtNicknameAge = txtNicknameAge;
        this.txtTime = txtTime;
    }
}
