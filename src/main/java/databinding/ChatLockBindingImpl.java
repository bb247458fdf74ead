package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

/**
 * Lock-screen preview binding: close and see (slots 1-2) send their clicks to the item; the texts
 * and the picture mark are found by id.
 */
public class ChatLockBindingImpl extends ChatLockBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The views found by id take slots 3 to 5. Slot 0 is the root, and slots 1 and 2 are the
        // two click views.
        sViewsWithIds.put(R.id.txtMessage, 3);
        sViewsWithIds.put(R.id.txtNicknameAge, 4);
        sViewsWithIds.put(R.id.imgChat, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View[] mboundViews;
    private OnClickListenerImpl mItemOnClick;
    /**
     * Every bit starts dirty. The invalidateAll call in the constructor then sets the value to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public ChatLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count: the root, two click views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ChatLockBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (View) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundViews = new View[]{(View) bindings[1], (View) bindings[2]};
        // These views are bound in code, so their layout tags are cleared after mapping.
        for (View view : mboundViews) view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and reset under the same lock in executeBindings.
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new item. Both fall under the 0x3 mask that
            // rebinds the clicks.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 9 is taken as item. Any other id is refused with false.
        if (9 == variableId) {
            setItem((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(@Nullable ClickHandler item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one step, so changes made during the bind
            // schedule another one.
            mDirtyFlags = 0;
        }
        ClickHandler item = mItem;
        OnClickListenerImpl itemOnClick = null;
        if ((dirtyFlags & 0x3L) != 0 && item != null) {
            // One listener object is reused across rebinds and only its target changes.
            itemOnClick = (mItemOnClick == null ? mItemOnClick = new OnClickListenerImpl() : mItemOnClick)
                    .setValue(item);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null item, itemOnClick stays null and clears the listeners of both views.
            for (View view : mboundViews) view.setOnClickListener(itemOnClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandler value;

        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is never null here, because a listener is set only for a non-null item.
            value.onClick(arg0);
        }
    }
}
