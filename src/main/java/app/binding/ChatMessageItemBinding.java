/*
 * Locates the views of a chat message item, namely the llDate, layoutMeChat, layoutOtherChat and
 * layoutNotice groups and their children, and passes them to the ChatMessageItemBaseBinding
 * superclass. No variables or listeners are bound, so a rebind only clears the dirty flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class ChatMessageItemBinding extends ChatMessageItemBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Sixteen child views are found by id into slots 1 to 16; slot 0 is the root.
        sViewsWithIds.put(R.id.llDate, 1);
        sViewsWithIds.put(R.id.txtDateDivider, 2);
        sViewsWithIds.put(R.id.layoutMeChat, 3);
        sViewsWithIds.put(R.id.txtMeTime, 4);
        sViewsWithIds.put(R.id.txtMeNickname, 5);
        sViewsWithIds.put(R.id.txtMeChat, 6);
        sViewsWithIds.put(R.id.imgMeChat, 7);
        sViewsWithIds.put(R.id.layoutOtherChat, 8);
        sViewsWithIds.put(R.id.imgProfile, 9);
        sViewsWithIds.put(R.id.txtNickname, 10);
        sViewsWithIds.put(R.id.llChat, 11);
        sViewsWithIds.put(R.id.txtChat, 12);
        sViewsWithIds.put(R.id.imgChat, 13);
        sViewsWithIds.put(R.id.txtTime, 14);
        sViewsWithIds.put(R.id.layoutNotice, 15);
        sViewsWithIds.put(R.id.txtNotice, 16);
    }

    @NonNull
    private final LinearLayout rootLayout;
    // bit 0: full rebind requested
    private long dirtyFlags = -1;

    public ChatMessageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the sixteen ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flag is the whole rebind. That makes
        // hasPendingBindings return false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No variable can change, so bit 0 is the only flag this binding uses.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and stores nothing, so setting a variable never fails and never
        // changes the views.
        return true;
    }

    private ChatMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example, the first
        // one is slot 13, the view with id imgChat.
        super(bindingComponent, root, 0
                , (ImageView) bindings[13]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[15]
                , (RelativeLayout) bindings[8]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[16]
                , (TextView) bindings[14]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 1 and schedules a rebind, which only
        // clears it.
        invalidateAll();
    }


}
