/*
 * Binds four image buttons under a LinearLayout root to one ClickHandler. setViewModel, or
 * setVariable with id 9, stores the handler, sets dirty bit 1 and requests a rebind.
 * executeBindings then takes and clears the dirty bits under the lock and gives all four buttons
 * the same ClickListener, which forwards each click and its view to the handler. The constructor
 * ends with invalidateAll; if no handler has been set when that pass runs, the buttons get no
 * listener.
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

public class ButtonQuadBinding extends ImageButtonBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = null;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created on the first rebind that has a non-null handler and reused afterward, with only its
     * target swapped by setValue.
     */
    private ClickListener clickListener;
    // 1 = view model changed, 2 = rebind everything
    private long dirtyFlags = -1L;

    public ButtonQuadBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: slot 0 is the root layout and slots 1 to 4 are the buttons, all found by
        // their layout tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ButtonQuadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slot 4 ahead of slots 1 to 3, so this argument order, not slot
        // order, decides which button field each view fills.
        super(bindingComponent, root, 0, (ImageButton) bindings[4], (ImageButton) bindings[1], (ImageButton) bindings[2], (ImageButton) bindings[3]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthButton.setTag(null);
        // The tags cleared above were only needed to locate views; setRootTag attaches this
        // binding to the root so it can later be retrieved from the view.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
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
        // Mask 3 covers both bits: after construction the flags are 2, setViewModel makes them 3,
        // and 3 & 3 is nonzero, so the listener is rebuilt.
        if ((dirtyFlags & 3L) != 0L && viewModel != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            viewModelOnClickAndroidViewViewOnClickListener = this.clickListener.setValue(viewModel);
        }

        // Runs even when the handler is null, so clearing the handler removes the listener from
        // every button.
        if ((dirtyFlags & 3L) != 0L) {
            this.firstButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.thirdButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.fourthButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
}
