package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of a message notification: the chat and sender icons, the nickname and age, and the
 * message.
 */
public abstract class NotificationItemBase extends ViewDataBinding {
    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final ImageView imgNotiIcon;

    @NonNull
    public final TextView txtMessage;

    @NonNull
    public final TextView txtNicknameAge;

    /**
     * Parameter order is fixed here. The subclass casts its slots in this order rather than in
     * slot order, so a change on either side must be matched on the other.
     */
    protected NotificationItemBase(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgChat, ImageView imgIcon, ImageView imgNotiIcon, TextView txtMessage, TextView txtNicknameAge) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgChat = imgChat;
        this.imgIcon = imgIcon;
        this.imgNotiIcon = imgNotiIcon;
        this.txtMessage = txtMessage;
        this.txtNicknameAge = txtNicknameAge;
    }
}
