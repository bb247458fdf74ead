/*
 * Concrete binding for a form layout that routes clicks from six views to one click handler. The
 * constructor collects 14 views with mapBindings and schedules a full rebind. setClickHandler and
 * invalidateAll set bits in dirtyFlags and request a rebind. executeBindings takes and clears the
 * bits under the binding's lock, then gives all six views the same reused ModelClickListener, or
 * null when no handler is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class ProfileFormBindingImpl extends FormBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 7 to 13 come from these layout ids; slots 1 to 6 are the tagged, clickable views
        // and slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 7);
        sViewsWithIds.put(R.id.txtTitle, 8);
        sViewsWithIds.put(R.id.adContainer, 9);
        sViewsWithIds.put(R.id.txtNicknameAge, 10);
        sViewsWithIds.put(R.id.editTalkBody, 11);
        sViewsWithIds.put(R.id.chkService, 12);
        sViewsWithIds.put(R.id.textView2, 13);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout2;
    private ModelClickListener clickListener;

    // dirty flags: 0x1 = click handler changed, 0x2 = full rebind
    private  long dirtyFlags = -1L;

    public ProfileFormBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are indices 0 to 13, matching the highest index, 13, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProfileFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order: slot 9 goes first and slot 12 is the checkbox,
        // so any layout change must keep these indices and casts in step.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[9], (Button) bindings[5], (Button) bindings[6],
                (Button) bindings[4], (Button) bindings[2], (CheckBox) bindings[12], (EditText) bindings[11],
                (ImageView) bindings[7], (ImageView) bindings[3], (TextView) bindings[13], (TextView) bindings[10],
                (TextView) bindings[1], (TextView) bindings[8]);
        // Removes the tags data binding used to locate the bound views.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.buttonFour.setTag(null);
        this.secondImage.setTag(null);
        this.rootLayout2 = (LinearLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        // Replaces the field's initial -1 with 0x2 so the first executeBindings sets every
        // listener.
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
    public void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Fires change id 9, the same id that setVariable accepts for the handler.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setClickHandler((ClickHandler) variable);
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
            // Taking and zeroing the flags under one lock means a change arriving during binding
            // sets new bits and gets its own rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        ClickHandler handler = clickHandler;
        // model.onClick
        ModelClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;
        // Example: 0x2 from construction OR 0x1 from setClickHandler is 0x3, and 0x3 & 0x3 = 3, so
        // binding proceeds; afterwards the flags read 0.
        boolean dirty = (dirtyFlags & 0x3L) != 0;

        if (dirty && handler != null) {
            if (clickListener == null) {
                clickListener = new ModelClickListener();
            }
            clickHandlerOnClickAndroidViewViewOnClickListener = clickListener.setValue(handler);
        }
        // The same listener, or null, goes to all six views, so clearing the handler removes every
        // listener at once.
        if (dirty) {
            this.buttonOne.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.buttonTwo.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.buttonThree.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.buttonFour.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.secondImage.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.thirdText.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ModelClickListener implements android.view.View.OnClickListener{
        private ClickHandler value;
        public ModelClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null handler, so value is set
            // whenever this listener is attached.
            value.onClick(arg0); 
        }
    }
}
