/*
 * Binds one click handler to both buttons of a dialog layout that also has a button row and two
 * text views. The public constructor maps the view tree into a six-slot array and hands the views
 * to DialogButtonsBinding. setClickHandler stores the handler, sets a dirty bit and asks for a
 * rebind. executeBindings later reads and clears the dirty bits, then installs one shared
 * ClickDispatcher on both buttons. Every read or write of dirtyFlags holds the binding's lock, so
 * setter calls and a binding pass see the same bits.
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

public class ConfirmDialogBinding extends DialogButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each listed view id to its slot in the bindings array. Slots 1 and 2 are not listed, so
     * the two buttons are found by their binding tags instead.
     */
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.txtTitle, 3);
        viewIds.put(R.id.textView, 4);
        viewIds.put(R.id.linearLayout2, 5);
    }

    
    /**
     * Bit 0x1 means the click handler changed and bit 0x2 means a full rebind. All bits start set,
     * and the constructor's invalidateAll then leaves only 0x2.
     */
    private long dirtyFlags = -1;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    public ConfirmDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are six slots: 0 is the root layout, 1 and 2 are the buttons, and 3 to 5 are the
        // views listed in viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewIds));
    }
    @Override
    public void setClickHandler(@Nullable app.handler.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Id 9 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        // The flags are copied and reset under the lock, so a setter call during this pass sets
        // new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.handler.ClickHandler clickHandler = this.clickHandler;
        ConfirmDialogBinding.ClickDispatcher clickHandlerOnClickAndroidViewViewOnClick = null;
    
        // Mask 0x3 fires on a new handler or a full rebind. Example: after setClickHandler(h) the
        // flags are 0x1, and 0x1 & 0x3 is nonzero, so the dispatcher is bound to h. With a null
        // handler the listener stays null and both buttons are cleared below.
        if (((dirtyFlags & 0x3L) != 0) && (clickHandler != null)) {
        
            if (clickDispatcher == null) {
                clickDispatcher = new ConfirmDialogBinding.ClickDispatcher();
            }
            clickHandlerOnClickAndroidViewViewOnClick = clickDispatcher.bindHandler(clickHandler);
        }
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
            setClickHandler((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.LinearLayout) bindings[5], (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first binding pass sets the listeners.
        invalidateAll();
    }
    private ConfirmDialogBinding.ClickDispatcher clickDispatcher;
        /**
         * One listener is reused across passes. bindHandler swaps its target and returns null for
         * a null handler, so the views get no listener.
         */
        public static class ClickDispatcher implements View.OnClickListener {
            private app.handler.ClickHandler value;
            public ConfirmDialogBinding.ClickDispatcher bindHandler(app.handler.ClickHandler value) {
                this.value = value;
                return (value == null) ? null : this;
            }
        
            @Override
            public void onClick(android.view.View arg0) {
                this.value.onClick(arg0);
            }
        }
}
