/*
 * Binds an image view to a ClickHandler, while the relative layout and web view are only located
 * and exposed. Slot 1 is found by its tag and slots 2 and 3 by the ids in viewIdMap. setViewModel,
 * or setVariable with id 9, stores the handler and requests a rebind. executeBindings then
 * snapshots and clears the dirty bits under the lock and attaches the shared ClickListener to the
 * image view alone.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

public class WebViewBinding extends AbstractWebBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final LinearLayout rootLayout;
    private ClickListener clickListener;
    // 1 = handler changed, 2 = rebind everything
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.llBack, 2);
        viewIdMap.put(R.id.webview, 3);
    }

    public WebViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the image view, 2 the layout and 3 the web view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    private WebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[2], (WebView) bindings[3]);
        // Only views found by tag have those tags cleared here.
        this.imageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable ClickHandler handler) {
        this.viewModel = handler;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Raises the same id 9 that setVariable routes here, so observers of that variable learn
        // of the change.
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

        ClickHandler handler = this.viewModel;
        ClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        // If the flags were 3 but the handler is null, the listener stays null and click handling
        // is detached from the image view.
        if ((dirtyFlags & 3L) != 0L && handler != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            handlerOnClickAndroidViewViewOnClickListener = this.clickListener.setValue(handler);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Only the image view is wired; the layout and web view get no listener here.
            this.imageView.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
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
            this.setViewModel((ClickHandler) variable);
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
            this.value.onClick(arg0);
        }
    }
}
