/*
 * Exposes a thumbnail image view and a zoomable photo view to PhotoBindingBase, and accepts a
 * click listener without binding it to any view. setClickListener only stores the value, with no
 * dirty bit or rebind. executeBindings only clears the flags, so binding passes leave the views
 * untouched.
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

public class PhotoItemBinding extends PhotoBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 is the thumbnail and slot 2 the photo view. Slot 0 is the root layout, which
        // gives the three slots passed to mapBindings.
        viewIds.put(R.id.imgThumb, 1);
        viewIds.put(R.id.photoView, 2);
    }

    
    private long dirtyFlags = -1;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    public PhotoItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    @Override
    public void setClickListener(@Nullable app.handler.ClickHandler clickListener) {
        // Only stores the listener: no dirty bit, no notification and no rebind follow.
        this.clickListener = clickListener;
    }
    
    @Override
    protected void executeBindings() {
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
            // Triggers one pass that just resets the flags.
            dirtyFlags = 2;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 routes to the listener setter; any other id returns false.
        if (9 == variableId) {
            setClickListener((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (uk.co.senab.photoview.PhotoView) bindings[2]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
