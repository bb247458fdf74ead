/*
 * Binds a single button under a RelativeLayout root to a ClickHandler. setHandler, reached
 * directly or through setVariable with id 9, writes the inherited viewModel field, sets dirty bit
 * 1 and requests a rebind. executeBindings snapshots and clears the bits under the lock and, if
 * bit 1 or 2 was set, installs the shared ClickListener on the button, or removes any listener
 * when the handler is null.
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

public class SingleButtonLayoutBinding extends ButtonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final RelativeLayout rootLayout;
    private ClickListener clickListener;
    // 1 = handler changed, 2 = rebind everything
    private long dirtyFlags = -1L;

    public SingleButtonLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root layout and 1 is the button, both located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
    }

    private SingleButtonLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1]);
        this.actionButton.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Sets dirty bit 2, so the first pass installs or clears the listener even if setHandler
        // is never called.
        invalidateAll();
    }

    public void setHandler(@Nullable ClickHandler handler) {
        // The handler lives in the superclass's viewModel field, which is the field
        // executeBindings reads.
        this.viewModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ClickHandler viewModel = this.viewModel;
        ClickListener viewModelOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            // The same listener object is reused across passes; only the target it forwards to
            // changes.
            viewModelOnClickAndroidViewViewOnClickListener = this.clickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.actionButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones initial value that the constructor's
            // invalidateAll replaces with 2.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.setHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class ClickListener implements View.OnClickListener {
        /**
         * Holds the handler that onClick forwards the clicked view to.
         */
        private ClickHandler value;

        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
