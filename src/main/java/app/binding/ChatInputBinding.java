/*
 * Binds a layout of two buttons, an edit field, three text views and an inner LinearLayout, wiring
 * only the btnBack and btnSend buttons to a ClickHandler. Slots 1 and 2 are found by tag and slots
 * 3 to 7 by the resource ids in viewIdMap, and all are handed to the superclass constructor.
 * setHandler, or setVariable with id 9, stores the handler and requests a rebind. executeBindings
 * then gives both buttons one shared ClickListener.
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

public class ChatInputBinding extends InputBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view resource ids to binding slots for views located by id rather than tag; mapBindings
     * uses it to fill slots 3 to 7.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private ClickListener clickListener;
    // 1 = handler changed, 2 = rebind everything
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.txtSendType, 3);
        viewIdMap.put(R.id.txtSendTarget, 4);
        viewIdMap.put(R.id.editTalkBody, 5);
        viewIdMap.put(R.id.txtPoint, 6);
        viewIdMap.put(R.id.linearLayout2, 7);
    }

    public ChatInputBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 and 2 are the buttons, and 3 to 7 come from viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private ChatInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[2], (EditText) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);
        // Only the tag-found views have their tags cleared; the id-mapped views are left as they
        // are.
        this.btnBack.setTag(null);
        this.btnSend.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Not an override; it is the only path setVariable uses, and it raises the same id 9 that
     * setVariable checks.
     */
    public void setHandler(@Nullable ClickHandler handler) {
        this.handler = handler;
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

        ClickHandler handler = this.handler;
        ClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // With flags at 2 after construction and no handler, the mask passes but the null check
        // fails, so both buttons get a null listener.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            handlerOnClickAndroidViewViewOnClickListener = this.clickListener.setValue(handler);
        }

        if ((dirtyFlags & 3L) != 0L) {
            this.btnBack.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.btnSend.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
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

    /**
     * Nothing observable is tracked, since localFieldCount 0 was passed up, so every field change
     * is declined.
     */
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
            this.setHandler((ClickHandler) variable);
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
            // Relies on setValue having been given a non-null handler, which executeBindings
            // checks before installing this listener.
            this.value.onClick(arg0);
        }
    }
}
