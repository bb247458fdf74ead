/*
 * Routes clicks on all eight checkboxes of a settings list to one ClickHandler; the logo and title
 * are only located. setViewModel stores the handler, sets bit 0 and schedules a rebind, and
 * invalidateAll sets bit 1. executeBindings takes and clears the bits under the binding's lock
 * and, when any bit was set, gives every checkbox the same ClickDelegate, or null if no handler is
 * stored.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class CheckBoxSettingsBinding extends CheckBoxListBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the logo and title, in slots 9 and 10, are found by id. Slots 1 to 8 are the
        // checkboxes and slot 0 is the root, whose tags the constructor clears.
        sViewsWithIds.put(R.id.imgLogo, 9);
        sViewsWithIds.put(R.id.txtTitle, 10);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private ClickDelegate clickDelegate;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public CheckBoxSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots, covering indices 0 to 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so a change arriving mid-rebind
            // keeps its bit for the next pass.
            dirtyFlags |= 1;
        }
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
        CheckBoxSettingsBinding.ClickDelegate viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: setViewModel(h) on clean flags gives 1, and 1 & 3 is 1, so the delegate is
        // created or reused and bound to h.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            viewModelOnClickAndroidViewViewOnClickListener = clickDelegate.bind(viewModel);
        }

        if ((dirtyFlags & 3) != 0) {
            // One listener object serves all eight boxes, and the handler gets the clicked
            // checkbox as its view argument to tell them apart. A null listener here removes any
            // earlier listeners.
            this.firstCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.secondCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.thirdCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.fourthCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.fifthCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.sixthCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.seventhCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.eighthCheckBox.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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
        // Any other id returns false without touching the handler.
        if (9 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * One lazily created instance lives in clickDelegate. bind replaces its handler and returns
     * null only for a null handler.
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

    private CheckBoxSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // sixthCheckBox is taken from slot 7 and seventhCheckBox from slot 6. The other checkboxes
        // follow slot order 1 to 8.
        super(bindingComponent, root, 0
                , (CheckBox) bindings[1]
                , (CheckBox) bindings[2]
                , (CheckBox) bindings[3]
                , (CheckBox) bindings[4]
                , (CheckBox) bindings[5]
                , (CheckBox) bindings[7]
                , (CheckBox) bindings[6]
                , (CheckBox) bindings[8]
                , (ImageView) bindings[9]
                , (TextView) bindings[10]
        );
        this.firstCheckBox.setTag(null);
        this.secondCheckBox.setTag(null);
        this.thirdCheckBox.setTag(null);
        this.fourthCheckBox.setTag(null);
        this.fifthCheckBox.setTag(null);
        this.sixthCheckBox.setTag(null);
        this.seventhCheckBox.setTag(null);
        this.eighthCheckBox.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 2, so the first rebind attaches the
        // listeners.
        invalidateAll();
    }


}
