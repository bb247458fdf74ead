/*
 * Binds visibility, text and a click handler to an image and a text view inside a relative layout.
 * Each setter stores its value, sets its own dirty bit, notifies observers and requests a rebind.
 * executeBindings copies the bits under the lock and updates only the views whose inputs changed.
 * The image gets both the visibility and the click listener, and the text view gets the text.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ImageTextItemBinding extends ImageTextBinding  {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * There is no id map, so both child views are located by their binding tags.
     */
    private static final SparseIntArray viewIds = null;

    
    /**
     * The bits are 0x1 for visibility, 0x2 for text, 0x4 for the click handler and 0x8 for a full
     * rebind set by invalidateAll.
     */
    private long dirtyFlags = -1;
    
    @NonNull
    private final RelativeLayout rootLayout;
    
    public ImageTextItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root layout, 1 the image and 2 the text view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIds));
    }
    public void setVisibility(int Visibility) {
        this.visibility = Visibility;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClickHandler(@Nullable app.handler.ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int visibility = this.visibility;
        java.lang.String text = this.text;
        app.handler.ClickHandler clickHandler = this.clickHandler;
        // Mask 0x9 is the visibility bit plus the full-rebind bit. Example: setText("a") alone
        // leaves the flags at 0x2, so this block and the click block are skipped and only the text
        // is pushed.
        if ((dirtyFlags & 0x9L) != 0) {
        
            this.imageView.setVisibility(visibility);
        }
        ImageTextItemBinding.ClickDispatcher clickHandlerOnClickAndroidViewViewOnClick = null;
    
        // Mask 0xc is the handler bit plus full rebind. A null handler leaves the listener null,
        // so the image's listener is cleared.
        if (((dirtyFlags & 0xcL) != 0) && (clickHandler != null)) {
        
            if (clickDispatcher == null) {
                clickDispatcher = new ImageTextItemBinding.ClickDispatcher();
            }
            clickHandlerOnClickAndroidViewViewOnClick = clickDispatcher.bindHandler(clickHandler);
        }
        if ((dirtyFlags & 0xaL) != 0) {
        
            // The binding adapter leaves the view alone when the new text equals what it already
            // shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView, text);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.imageView.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClick);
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
            dirtyFlags = 8;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // Requires a non-null Integer: a null value fails on unboxing and other types fail the
            // cast.
            setVisibility((java.lang.Integer) variable);
        }
        else if (26 == variableId) {
            setText((java.lang.String) variable);
        }
        else if (9 == variableId) {
            setClickHandler((app.handler.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    private ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets only the 0x8 bit, which every mask includes, so the first pass writes all three
        // values.
        invalidateAll();
    }
    /**
     * Created on first need and reused; bindHandler retargets it.
     */
    private ImageTextItemBinding.ClickDispatcher clickDispatcher;
        public static class ClickDispatcher implements View.OnClickListener {
            private app.handler.ClickHandler value;
            public ImageTextItemBinding.ClickDispatcher bindHandler(app.handler.ClickHandler value) {
                this.value = value;
                return (value == null) ? null : this;
            }
        
            @Override
            public void onClick(android.view.View arg0) {
                this.value.onClick(arg0);
            }
        }
}
