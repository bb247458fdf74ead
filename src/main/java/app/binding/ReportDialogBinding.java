/*
 * Routes taps from two buttons and three text views of a report dialog to one ClickHandler. The
 * edit field, the other text views and the content layout are only located and passed to the
 * ReportDialogBaseBinding superclass. setViewModel sets bit 0 and invalidateAll sets bit 1, and
 * each schedules a rebind. executeBindings takes and clears the bits under the binding's lock,
 * then attaches the shared ClickDelegate, or null, to those five views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class ReportDialogBinding extends ReportDialogBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 6 to 12 are found by id. Slots 1 to 5 are filled without an id entry, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.txtNicknameAge, 6);
        sViewsWithIds.put(R.id.txtDistance, 7);
        sViewsWithIds.put(R.id.editTalkBody, 8);
        sViewsWithIds.put(R.id.txtPoint, 9);
        sViewsWithIds.put(R.id.txtMsgDesc, 10);
        sViewsWithIds.put(R.id.txtReportDesc, 11);
        sViewsWithIds.put(R.id.linearLayout2, 12);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private ClickDelegate clickDelegate;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public ReportDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, covering indices 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Set under the lock shared with executeBindings, so a handler set during a rebind is
            // not lost when that rebind clears the flags.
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
        ReportDialogBinding.ClickDelegate viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: if setViewModel(h) runs before the first rebind, the flags are 2 | 1 = 3. Since
        // 3 & 3 is 3, the delegate is created and bound to h in that pass.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            viewModelOnClickAndroidViewViewOnClickListener = clickDelegate.bind(viewModel);
        }

        if ((dirtyFlags & 3) != 0) {
            // All five views share one listener, so the handler must use the view it is given to
            // tell them apart. With no handler, they all get null and lose any earlier listener.
            this.firstButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.thirdActionText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.firstActionText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.secondActionText.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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
            // Other ids return false. A non-ClickHandler value for id 9 fails the cast with
            // ClassCastException.
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Kept in clickDelegate and reused. bind returns null only for a null handler, which
     * executeBindings never passes.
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

    private ReportDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the superclass parameter order. For example, the two buttons come
        // from slots 4 and 5 and the EditText from slot 8.
        super(bindingComponent, root, 0
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (EditText) bindings[8]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[7]
                , (TextView) bindings[10]
                , (TextView) bindings[6]
                , (TextView) bindings[9]
                , (TextView) bindings[3]
                , (TextView) bindings[11]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.thirdActionText.setTag(null);
        this.firstActionText.setTag(null);
        this.secondActionText.setTag(null);
        setRootTag(root);
        // Replaces the -1 from the field initializer with 2, so the first rebind attaches the
        // listeners.
        invalidateAll();
    }


}
