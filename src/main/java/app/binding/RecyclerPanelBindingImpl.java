/*
 * Concrete binding that makes the four text views of a recycler panel forward clicks to the model.
 * setModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes
 * and clears those bits under the lock, then attaches one reused ModelClickListener, or null for a
 * null model, to all four text views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class RecyclerPanelBindingImpl extends RecyclerPanelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id, in slot 5; slots 1 to 4 are tagged text views and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private ModelClickListener clickListener;

    // dirty flags: 0x1 = model changed, 0x2 = full rebind
    private  long dirtyFlags = -1L;

    public RecyclerPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private RecyclerPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields do not follow slot order: firstText is slot 4, secondText slot 3, thirdText slot
        // 1 and fourthText slot 2.
        super(bindingComponent, root, 0, (RecyclerView) bindings[5], (TextView) bindings[4], (TextView) bindings[3],
                (TextView) bindings[1], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags used to locate the bound views once they are stored.
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets rather than ORs the full-rebind bit, dropping any pending 0x1 because a full
            // rebind covers it.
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
    public void setModel(@Nullable ClickHandler model) {
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable; a value of another type would fail the cast here.
        if (9 == variableId) {
            setModel((ClickHandler) variable);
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
            // Snapshot and clear under one lock, so a setModel during binding leaves new bits and
            // triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        ClickHandler model = mModel;
        // model.onClick
        ModelClickListener modelOnClickAndroidViewViewOnClickListener = null;
        // Example: construction leaves 0x2 and setModel adds 0x1, giving 0x3; 0x3 & 0x3 = 3 is
        // nonzero, so the listeners are reset.
        boolean dirty = (dirtyFlags & 0x3L) != 0;

        if (dirty && model != null) {
            if (clickListener == null) {
                clickListener = new ModelClickListener();
            }
            // setValue returns the same listener instance each time, retargeted to the current
            // model.
            modelOnClickAndroidViewViewOnClickListener = clickListener.setValue(model);
        }
        // A null model leaves the listener null, which clears any listener the text views had.
        if (dirty) {
            this.firstText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.secondText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.thirdText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.fourthText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private ClickHandler value;
        public ModelClickListener setValue(ClickHandler value) {
            this.value = value;
            // A null value yields null, so no listener is attached that would forward to nothing.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
}
