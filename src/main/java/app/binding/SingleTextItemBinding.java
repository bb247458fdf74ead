/*
 * Exposes one text view through TextLayoutBinding and accepts a click handler, but binds nothing
 * to the view. setClickHandler only stores the handler and executeBindings only clears the dirty
 * flags. As a result, the pass that invalidateAll triggers changes no view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class SingleTextItemBinding extends TextLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slot 1 is the text view and slot 0 the root, so mapBindings gets two slots.
        viewIds.put(R.id.textView1, 1);
    }

    
    private long dirtyFlags = -1;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    public SingleTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
    }
    public void setClickHandler(@Nullable app.handler.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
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
        // Id 9 is the only variable recognized; any other id returns false.
        if (9 == variableId) {
            setClickHandler((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private SingleTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty; the resulting pass only resets the flag.
        invalidateAll();
    }
}
