/*
 * Wires the single button of a RelativeLayout-rooted layout to a ClickHandler; the button is the
 * okButton inherited from SingleButtonBinding. setViewModel marks bit 0 and invalidateAll marks
 * bit 1, and each schedules a rebind. executeBindings clears the bits and attaches a shared
 * ClickDelegate, or null when there is no handler.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public class ButtonLayoutBinding extends SingleButtonBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No view is looked up by id. Both slots, the root and the button, are views whose tags the
     * constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final RelativeLayout rootLayout;
    private ClickDelegate clickDelegate;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the slot count, matching bindings[0] and bindings[1] below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Reports a change of variable 9, the id that setVariable maps to the handler.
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
        ClickHandler viewModel = this.viewModel;
        ButtonLayoutBinding.ClickDelegate viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: if setViewModel(h) runs before the first rebind, the flags are 2 | 1 = 3. Since
        // 3 & 3 is 3, the delegate is created and bound to h in one pass.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            if (clickDelegate == null) {
                clickDelegate = new ButtonLayoutBinding.ClickDelegate();
            }
            viewModelOnClickAndroidViewViewOnClickListener = clickDelegate.bind(viewModel);
        }

        if ((dirtyFlags & 3) != 0) {
            // A null listener here clears whatever listener the button had before.
            this.okButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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
        // Any id other than 9 returns false and leaves the handler untouched.
        if (9 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Kept in clickDelegate and reused, so rebinding with a new handler changes where the same
     * listener object forwards taps.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {

        private ClickHandler handler;

        public ClickDelegate bind(ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.handler.onClick(arg0);
        }
    }

    private ButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
        );
        this.okButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 2, so the first rebind runs.
        invalidateAll();
    }


}
