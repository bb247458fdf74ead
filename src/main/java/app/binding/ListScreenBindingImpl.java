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

/**
 * Point shop binding: the back button and the two free-charge buttons (slots 1-3) send their clicks
 * to the activity; the balance and the list are found by id.
 */
public class ListScreenBindingImpl extends ListScreenBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 and 5. Slots 1 to 3 are the tagged click views, and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.txtPoint, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View[] mboundViews;
    private OnClickListenerImpl mActivityOnClick;
    /**
     * -1 sets every bit, so the binding stays pending until the first executeBindings. Bit 1 marks
     * a new activity, bit 2 a full rebind.
     */
    private long mDirtyFlags = -1;

    public ListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: root 0, click views 1 to 3, txtPoint 4, recyclerView 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (RecyclerView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3]};
        for (View view : mboundViews) view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed. Bit 2 alone makes the next pass rebind the listener, because
            // mask 3 covers both bits.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 9 is the only variable. Any other id returns false.
        if (9 == variableId) {
            setActivity((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(@Nullable ClickHandler activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler activity = mActivity;
        OnClickListenerImpl activityOnClick = null;
        // The listener is created once and re-pointed at each new activity. A null activity leaves
        // it null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            activityOnClick = (mActivityOnClick == null ? mActivityOnClick = new OnClickListenerImpl() : mActivityOnClick)
                    .setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs even for a null activity, so all three views drop any listener from an earlier
            // activity.
            for (View view : mboundViews) view.setOnClickListener(activityOnClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandler value;

        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so onClick never runs with a null value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            value.onClick(arg0);
        }
    }
}
