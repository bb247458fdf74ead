/*
 * Concrete binding for the registration form that sends clicks from six views to the model. The
 * constructor maps 14 views and schedules a full rebind. setModel and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings takes and clears the bits under the lock, then
 * gives the six views one reused ModelClickListener, or null when the model is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class RegisterFormBindingImpl extends RegisterFormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 to 13 come from layout ids; slots 1 to 6 are the tagged views that get click
        // listeners and slot 0 is the root.
        sViewsWithIds.put(R.id.btnMore, 7);
        sViewsWithIds.put(R.id.llProfile, 8);
        sViewsWithIds.put(R.id.rbMan, 9);
        sViewsWithIds.put(R.id.rbWoman, 10);
        sViewsWithIds.put(R.id.editNickname, 11);
        sViewsWithIds.put(R.id.iv_captcha, 12);
        sViewsWithIds.put(R.id.txtCaptcha, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on the first bind with a non-null model and retargeted by setValue on later binds.
     */
    private ModelClickListener clickListener;

    // dirty flags: 0x1 = model changed, 0x2 = full rebind
    private  long dirtyFlags = -1L;

    public RegisterFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private RegisterFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot and field orders differ: for example, leftImage is slot 1, firstButton slot 2 and
        // captchaLabel slot 3, so layout changes must keep indices and casts aligned.
        super(bindingComponent, root, 0, (Button) bindings[2], (Button) bindings[5], (Button) bindings[6],
                (TextView) bindings[7], (EditText) bindings[11], (ImageView) bindings[1], (ImageView) bindings[12],
                (View) bindings[8], (RadioButton) bindings[9], (RadioButton) bindings[10], (TextView) bindings[3],
                (EditText) bindings[13], (TextView) bindings[4]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.leftImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.captchaLabel.setTag(null);
        this.submitText.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with 0x2 so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ClickHandler model) {
        this.mModel = model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Raises change id 9, the same id that setVariable maps to setModel.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is handled and other ids return false; a non-ClickHandler value for id 9 would
        // fail the cast.
        if (9 == variableId) {
            setModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one locked step means changes made during binding
            // set fresh bits and get their own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        ClickHandler model = mModel;
        // model.onClick
        ModelClickListener modelOnClickAndroidViewViewOnClickListener = null;
        // Example: 0x2 from construction plus 0x1 from setModel is 0x3, and 0x3 & 0x3 = 3, so the
        // listeners are reset; a call with no pending change sees 0 and does nothing.
        boolean dirty = (dirtyFlags & 0x3L) != 0;

        if (dirty && model != null) {
            if (clickListener == null) {
                clickListener = new ModelClickListener();
            }
            modelOnClickAndroidViewViewOnClickListener = clickListener.setValue(model);
        }
        // A null model leaves the listener null, which clears the listeners from all six views.
        if (dirty) {
            this.firstButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.secondButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.thirdButton.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.leftImage.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.captchaLabel.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
            this.submitText.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private ClickHandler value;
        public ModelClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returns null for a null value, so no forwarding listener is attached.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only attached after setValue received a non-null model, so value is set when a click
            // arrives.
            value.onClick(arg0); 
        }
    }
}
