/*
 * Binds one click handler to the two buttons of a profile layout that also holds an image, a
 * title, a container and many text views. The public constructor maps the view tree into seventeen
 * slots and passes them to ProfileItemBase. setClickHandler sets bit 0x1 and requests a rebind.
 * executeBindings installs one shared ClickDispatcher on both buttons when that bit or the
 * full-rebind bit 0x2 is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class ProfileItemBinding extends ProfileItemBase  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewIds;

    static {
        // Fourteen ids fill slots 3 to 16. Slot 0 is the root, and slots 1 and 2 are the two
        // buttons, which are found by binding tag rather than by id.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.imageView, 3);
        viewIds.put(R.id.txtTitle, 4);
        viewIds.put(R.id.textView7, 5);
        viewIds.put(R.id.textView8, 6);
        viewIds.put(R.id.textView3, 7);
        viewIds.put(R.id.textView4, 8);
        viewIds.put(R.id.textView5, 9);
        viewIds.put(R.id.textView6, 10);
        viewIds.put(R.id.textView9, 11);
        viewIds.put(R.id.textView10, 12);
        viewIds.put(R.id.textView11, 13);
        viewIds.put(R.id.textView12, 14);
        viewIds.put(R.id.textView13, 15);
        viewIds.put(R.id.linearLayout2, 16);
    }

    
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x2.
     */
    private long dirtyFlags = -1;
    
    @NonNull
    private final LinearLayout rootLayout;
    
    public ProfileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is one past the highest slot used in viewIds, which is 16.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIds));
    }
    @Override
    public void setClickHandler(@Nullable app.handler.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // The same id 9 that setVariable maps to this setter.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Read and cleared together under the lock, so setter calls made during this pass mark the
        // next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.handler.ClickHandler clickHandler = this.clickHandler;
        ProfileItemBinding.ClickDispatcher clickHandlerOnClickAndroidViewViewOnClick = null;
    
        // Example: with flags 0x1 and a handler, 0x1 & 0x3 is nonzero, so the dispatcher is
        // created once and retargeted. With a null handler both buttons get a null listener below.
        if (((dirtyFlags & 0x3L) != 0) && (clickHandler != null)) {
        
            if (clickDispatcher == null) {
                clickDispatcher = new ProfileItemBinding.ClickDispatcher();
            }
            clickHandlerOnClickAndroidViewViewOnClick = clickDispatcher.bindHandler(clickHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClick);
            this.secondButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClick);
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
            setClickHandler((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    private ProfileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileItemBase's constructor order, not slot order; reordering either
        // side changes which view each field holds.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1], (android.widget.Button) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]);
        // Clears the tags that were used to find the buttons.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Full rebind, so the first pass installs the listeners even if no handler was set.
        invalidateAll();
    }
    /**
     * Created lazily; reusing it avoids a new listener object on each pass.
     */
    private ProfileItemBinding.ClickDispatcher clickDispatcher;
        public static class ClickDispatcher implements View.OnClickListener {
            private app.handler.ClickHandler value;
            public ProfileItemBinding.ClickDispatcher bindHandler(app.handler.ClickHandler value) {
                this.value = value;
                return (value == null) ? null : this;
            }
        
            @Override
            public void onClick(android.view.View arg0) {
                // Forwards the clicked view, so the handler can tell the two buttons apart.
                this.value.onClick(arg0);
            }
        }
}
