/*
 * Sends taps on both buttons of the auth title layout to one ClickHandler. setViewModel stores the
 * handler and marks bit 0, and invalidateAll marks bit 1; both schedule a rebind. executeBindings
 * takes and clears those bits under the binding's lock, then gives the left and right buttons the
 * same listener.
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

public class AuthTitleBinding extends AuthTitleBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 3 to 5 are found by id. Slots 0 to 2 are the root and the two buttons, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.txtTitle, 3);
        sViewsWithIds.put(R.id.textView, 4);
        sViewsWithIds.put(R.id.linearLayout2, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private ClickDelegate clickDelegate;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public AuthTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, covering indices 0 to 5 as read in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags in one locked block means a setViewModel that lands
        // afterwards sets its bit again instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickHandler viewModel = this.viewModel;
        AuthTitleBinding.ClickDelegate viewModelOnClickAndroidViewViewOnClickListener = null;

        // A null handler skips this block. Both buttons then get a null listener and lose any
        // earlier one.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            viewModelOnClickAndroidViewViewOnClickListener = clickDelegate.bind(viewModel);
        }

        if ((dirtyFlags & 3) != 0) {
            // Both buttons share one delegate. The handler receives the tapped view, which is what
            // distinguishes left from right.
            this.leftButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
            this.rightButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * bind returns null for a null handler and itself otherwise. Since executeBindings calls it
     * only with a non-null handler, it returns the delegate there.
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

    private AuthTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (Button) bindings[2]
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the -1 set by the field initializer with 2 and schedules the first rebind.
        invalidateAll();
    }


}
