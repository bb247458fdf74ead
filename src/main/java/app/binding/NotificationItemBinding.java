/*
 * Holds a notification row's views for its base class but binds no variables; executeBindings only
 * clears the dirty flags. The public constructor maps five child views by id, plus the root, into
 * a six-slot array. It passes them to NotificationItemBase in the order that constructor takes
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class NotificationItemBinding extends NotificationItemBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 5 are filled by id; slot 0 is the root layout.
        viewIds.put(R.id.imgNotiIcon, 1);
        viewIds.put(R.id.txtNicknameAge, 2);
        viewIds.put(R.id.imgIcon, 3);
        viewIds.put(R.id.txtMessage, 4);
        viewIds.put(R.id.imgChat, 5);
    }

    
    private long dirtyFlags = -1;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    public NotificationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    
    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass just marks the binding clean.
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
            // Any nonzero value makes hasPendingBindings return true until the next pass.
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
         // Accepts every id and stores nothing, so callers get true even for variables this layout
         // does not use.
         return true;
    }
    
    private NotificationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's binding tag; the child views were matched by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
