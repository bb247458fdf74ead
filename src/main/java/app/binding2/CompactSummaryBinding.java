/*
 * Backs a summary layout whose root is a LinearLayout holding two text views, and it has no bound
 * variables. mapBindings finds the root at index 0 and the views listed in sViewsWithIds at the
 * indexes given there. The private constructor passes those views to SummaryBinding and then marks
 * everything dirty. executeBindings only clears that flag, so a rebind never changes any view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class CompactSummaryBinding extends SummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.secondaryText, 1);
        CompactSummaryBinding.sViewsWithIds.put(R.id.primaryText, 2);
    }

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public CompactSummaryBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The count of 3 covers the root plus the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, CompactSummaryBinding.sIncludes, CompactSummaryBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variable id, although nothing is stored.
        return true;
    }

    private CompactSummaryBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // The slots follow the map in the static block: index 2 is the primary text and index 1 is
        // the secondary text.
        super(dataBindingComponent, view, 0, (TextView)bindings[2], (TextView)bindings[1]);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        // Forces one pending bind.
        this.invalidateAll();
    }
}
