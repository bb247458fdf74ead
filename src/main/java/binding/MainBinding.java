package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Binding of the main screen: the header with its title, the top-right icon and the unread badge,
 * the four tab icons and the banner container.
 */
public abstract class MainBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout adContainer;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView imgAround;

    @NonNull
    public final ImageView imgChat;

    @NonNull
    public final ImageView imgMore;

    @NonNull
    public final ImageView imgTalk;

    @NonNull
    public final ImageView imgTopRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnreadCount;

    /**
     * The click handler that setActivity stores. MainBindingImpl installs it as the click listener
     * of the five tab and toggle views.
     */
    @Bindable
    protected ClickHandler mActivity;

    /**
     * The views arrive already mapped. MainBindingImpl takes them from slots 6 to 14 in this
     * order.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout adContainer,
            LinearLayout headerLayout, ImageView imgAround, ImageView imgChat, ImageView imgMore, ImageView imgTalk,
            ImageView imgTopRight, TextView tvTitle, TextView tvUnreadCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adContainer = adContainer;
        this.headerLayout = headerLayout;
        this.imgAround = imgAround;
        this.imgChat = imgChat;
        this.imgMore = imgMore;
        this.imgTalk = imgTalk;
        this.imgTopRight = imgTopRight;
        this.tvTitle = tvTitle;
        this.tvUnreadCount = tvUnreadCount;
    }

    /**
     * Implemented by MainBindingImpl, which also accepts the handler through setVariable.
     */
    public abstract void setActivity(@Nullable ClickHandler activity);
}
