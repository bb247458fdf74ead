/*
 * Routes taps on the auth-request action button to one ClickHandler. setViewModel stores the
 * handler, sets a dirty bit and schedules a rebind. executeBindings later takes and clears the
 * bits under the binding's own lock and, if any bit was set, attaches one shared ClickDelegate to
 * the button, or null when no handler is stored. invalidateAll, which the constructor also calls,
 * forces that first attachment.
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

public class AuthRequestBinding extends AuthRequestBaseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 2 to 4 are found by id. Slots 0 and 1 are the root and the button, whose tags
        // the constructor clears.
        sViewsWithIds.put(R.id.txtTitle, 2);
        sViewsWithIds.put(R.id.tv_dialog_auth_request_body, 3);
        sViewsWithIds.put(R.id.linearLayout2, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private ClickDelegate clickDelegate;
    // bit 0: view model changed, bit 1: full rebind requested
    private long dirtyFlags = -1;

    public AuthRequestBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. So a change made during a rebind stays set and is applied on the next pass.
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
        AuthRequestBinding.ClickDelegate viewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: setViewModel(h) on clean flags leaves 1, and 1 & 3 is 1, so the delegate is
        // bound to h. After invalidateAll the flags are 2, which also passes this test.
        if ((dirtyFlags & 3) != 0 && viewModel != null) {
            if (clickDelegate == null) {
                clickDelegate = new ClickDelegate();
            }
            viewModelOnClickAndroidViewViewOnClickListener = clickDelegate.bind(viewModel);
        }

        if ((dirtyFlags & 3) != 0) {
            // With a null handler the listener is still null here, so this call removes any
            // earlier listener from the button.
            this.actionButton.setOnClickListener(viewModelOnClickAndroidViewViewOnClickListener);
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
        // Any other id returns false. A value of the wrong type for id 9 fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Created lazily once and reused on every rebind. Because bind swaps the handler, every view
     * given this delegate follows the latest handler.
     */
    public static class ClickDelegate implements android.view.View.OnClickListener {

        private ClickHandler handler;

        public ClickDelegate bind(ClickHandler value) {
            this.handler = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through so the handler can tell which view was tapped.
            this.handler.onClick(arg0);
        }
    }

    private AuthRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[1]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializer has just set the flags to -1. This call sets them to 2 and
        // schedules the first rebind, which attaches the listener.
        invalidateAll();
    }


}
