package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

/**
 * Terms-consent binding: the two buttons and four terms links (slots 1-6) send their clicks to the
 * activity; the check boxes are found by id.
 */
public class WarningBindingImpl extends WarningBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The check boxes take slots 7 to 10. Slot 0 is the root, and slots 1 to 6 are the click
        // views.
        sViewsWithIds.put(R.id.checkFirst, 7);
        sViewsWithIds.put(R.id.checkFourth, 8);
        sViewsWithIds.put(R.id.checkSecond, 9);
        sViewsWithIds.put(R.id.checkThird, 10);
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View[] mboundViews;
    private OnClickListenerImpl mActivityOnClick;
    /**
     * Every bit starts dirty. The invalidateAll call in the constructor then sets the value to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    public WarningBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count: the root, six click views and four check boxes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private WarningBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (CheckBox) bindings[7], (CheckBox) bindings[8],
                (CheckBox) bindings[9], (CheckBox) bindings[10]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3],
                (View) bindings[4], (View) bindings[5], (View) bindings[6]};
        // These views are bound in code, so their layout tags are cleared after mapping.
        for (View view : mboundViews) view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind and 0x1 a new activity. Both fall under the 0x3 mask that
            // rebinds the clicks.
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
        // Id 9 is taken as activity. Any other id is refused with false.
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
        // No observable fields are bound, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared in one step, so changes made during the bind
            // schedule another one.
            mDirtyFlags = 0;
        }
        ClickHandler activity = mActivity;
        OnClickListenerImpl activityOnClick = null;
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {
            // One listener object is reused across rebinds and only its target changes.
            activityOnClick = (mActivityOnClick == null ? mActivityOnClick = new OnClickListenerImpl() : mActivityOnClick)
                    .setValue(activity);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null activity, all six views lose their listener.
            for (View view : mboundViews) view.setOnClickListener(activityOnClick);
        }
    }

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ClickHandler value;

        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // value is never null here, because a listener is set only for a non-null activity.
            value.onClick(arg0);
        }
    }
}
