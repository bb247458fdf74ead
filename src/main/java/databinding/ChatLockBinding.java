package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Binding of the lock-screen message preview: the sender, the message and a picture mark.
 */
public abstract class ChatLockBinding extends ViewDataBinding {
    @NonNull
    public final TextView messageText;

    @NonNull
    public final TextView nickAgeText;

    @NonNull
    public final View pictureView;

    /**
     * null until setItem is called. While it is null, the click views carry no listener.
     */
    @Bindable
    protected ClickHandler mItem;

    /**
     * Subclasses pass the views they take from the mapped layout.
     */
    protected ChatLockBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView messageText, TextView nickAgeText, View pictureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.nickAgeText = nickAgeText;
        this.pictureView = pictureView;
    }

    public abstract void setItem(@Nullable ClickHandler item);
}
