/*
 * Wraps a layout of three image views and five text views under a RelativeLayout root. The views
 * are found by the ids in viewIdMap and exposed through the superclass, with no expression bound
 * to them. invalidateAll and executeBindings only set and clear a single dirty bit, so a rebind
 * pass just clears pending state.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class ChatRoomItemBinding extends ChatRoomItemBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final RelativeLayout rootLayout;
    // 1 = rebind everything
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.imgProfile, 1);
        viewIdMap.put(R.id.txtTime, 2);
        viewIdMap.put(R.id.txtMsgCount, 3);
        viewIdMap.put(R.id.txtNicknameAge, 4);
        viewIdMap.put(R.id.txtDistance, 5);
        viewIdMap.put(R.id.imgIcon, 6);
        viewIdMap.put(R.id.txtChat, 7);
        viewIdMap.put(R.id.imgChat, 8);
    }

    public ChatRoomItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private ChatRoomItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order rather than slot order; for
        // example, slot 8 comes first and slot 1 third.
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[6], (ImageView) bindings[1], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so the pass only marks the binding clean.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local observable fields exist, so any change notification is declined.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object viewModel) {
        return true;
    }
}
