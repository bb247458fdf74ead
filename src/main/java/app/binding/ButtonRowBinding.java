/*
 * Binds two image buttons under a LinearLayout root to a single ClickHandler. setViewModel, or
 * setVariable with id 9, stores the handler, sets dirty bit 1 and requests a rebind.
 * executeBindings snapshots and clears the dirty bits under the lock and, when either bit was set,
 * attaches one shared ClickListener to both buttons; that listener passes the clicked view to the
 * handler. Because the constructor ends in invalidateAll, a first pass always runs.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

public class ButtonRowBinding extends AbstractButtonPairBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    private ClickListener clickListener;
    // 1 = view model changed, 2 = rebind everything
    private long dirtyFlags = -1L;

    public ButtonRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, and 1 and 2 are the buttons, found by their layout
        // tags because no id map is supplied.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdMap));
    }

    private ButtonRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[1], (ImageButton) bindings[2]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        // The lock pairs with the one in executeBindings: a bit set after that method's snapshot
        // stays set and triggers a later pass instead of being lost.
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and reset in one locked step, so hasPendingBindings reports false as soon as this
        // pass has claimed the work.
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
            viewModelOnClickAndroidViewViewOnClickListener = this.clickListener.setValue(viewModel);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.firstButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            // Both buttons share one listener, so the handler can tell them apart only by the View
            // passed to onClick.
            this.secondButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            this.setViewModel((ClickHandler) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public static class ClickListener implements View.OnClickListener {
        private ClickHandler value;

        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null target, so a caller using the result would install no
            // listener at all.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
