/*
 * Binds one click handler to the two buttons of a layout that also holds a progress view, using
 * ButtonImageBinding's fields. setClickHandler sets bit 0x1 and requests a rebind. executeBindings
 * copies and clears the flags under the lock, then gives both buttons the same ClickDispatcher, or
 * null when no handler is set.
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

public class ProgressButtonsBinding extends ButtonImageBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Only slot 3 is matched by id. Slots 1 and 2 are the buttons, found by binding tag, and
        // slot 0 is the root, for four slots in all.
        viewIds.put(R.id.progressBar2, 3);
    }

    
    /**
     * Bit 0x1 tracks the handler and 0x2 a full rebind; the constructor resets the value to 0x2.
     */
    private long dirtyFlags = -1;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    public ProgressButtonsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIds));
    }
    @Override
    public void setClickHandler(@Nullable app.handler.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Observers of property 9 are told before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.handler.ClickHandler clickHandler = this.clickHandler;
        ProgressButtonsBinding.ClickDispatcher clickHandlerOnClickAndroidViewViewOnClick = null;
    
        // Both conditions are needed: a dirty bit to act at all and a handler to dispatch to.
        // Example: invalidateAll with no handler gives flags 0x2, so this block is skipped, yet
        // the next block still runs and sets null listeners.
        if (((dirtyFlags & 0x3L) != 0) && (clickHandler != null)) {
        
            if (clickDispatcher == null) {
                clickDispatcher = new ProgressButtonsBinding.ClickDispatcher();
            }
            clickHandlerOnClickAndroidViewViewOnClick = clickDispatcher.bindHandler(clickHandler);
        }
        // Runs even for a null handler, so clearing the handler also removes the old listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClick);
            this.secondButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClick);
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
        if (9 == variableId) {
            // A value of another type fails the cast; null is accepted and clears the listeners on
            // the next pass.
            setClickHandler((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private ProgressButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.ImageView) bindings[3]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Shared by both buttons; bindHandler retargets it in place and returns null for a null
     * handler.
     */
    private ProgressButtonsBinding.ClickDispatcher clickDispatcher;
        public static class ClickDispatcher implements View.OnClickListener {
            private app.handler.ClickHandler value;
            public ProgressButtonsBinding.ClickDispatcher bindHandler(app.handler.ClickHandler value) {
                this.value = value;
                return (value == null) ? null : this;
            }
        
            @Override
            public void onClick(android.view.View arg0) {
                this.value.onClick(arg0);
            }
        }
}
