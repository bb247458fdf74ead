/*
 * Concrete binding for a header layout that attaches one click handler to its two buttons. The
 * constructor finds the views with mapBindings and marks everything dirty. setClickHandler and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the same lock, then sets or clears both buttons' listeners through one
 * reused ModelClickListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class ItemHeaderBindingImpl extends ActionBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 3 and 4 of the bindings array; slots 1 and 2 are the tagged
        // buttons and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null handler and reused afterwards, with setValue
     * swapping its target.
     */
    private ModelClickListener clickListener;

    // dirty flags: 0x1 = click handler changed, 0x2 = full rebind
    private  long dirtyFlags = -1L;

    public ItemHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 5 slots, indices 0 to 4, which the private constructor
        // casts to the expected view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (LinearLayout) bindings[4],
                (TextView) bindings[3]);
        // Clears the tags data binding used to find these bound views, so the views carry no
        // leftover tag.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with a full rebind pending, so the first executeBindings sets the listeners even
        // if no handler was ever given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 9, the same id that setVariable routes here.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setClickHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        ClickHandler handler = clickHandler;
        // model.onClick
        ModelClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;
        // Both bits count: 0x2 from construction plus a handler set before the first bind gives
        // 0x3, and 0x3 & 0x3 is nonzero.
        boolean dirty = (dirtyFlags & 0x3L) != 0;

        if (dirty && handler != null) {
            if (clickListener == null) {
                clickListener = new ModelClickListener();
            }
            clickHandlerOnClickAndroidViewViewOnClickListener = clickListener.setValue(handler);
        }
        // With a null handler the listener stays null, so this removes any earlier listener from
        // both buttons.
        if (dirty) {
            this.firstButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private ClickHandler value;
        public ModelClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so callers get no listener rather than one that
            // forwards to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
}
