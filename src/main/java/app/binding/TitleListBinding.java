/*
 * Binds a title bar layout with a LinearLayout root so that btnAction forwards clicks to a
 * ClickHandler. mapBindings fills a four-slot array, and the private constructor casts it into the
 * base fields and schedules the first bind. setItem records the handler and sets bit 0x1.
 * executeBindings takes and clears the bits under the instance lock and sets the shared listener,
 * or null, on btnAction.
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

import app.handler.ClickHandler;

public class TitleListBinding extends TitleBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private OnClickListenerImpl mItemClickHandler;

  /**
   * 0x1 means the handler changed and 0x2 means a full rebind. The initial -1 is overwritten by
   * the constructor's invalidateAll.
   */
  private long dirtyFlags = -1;

  static {
    // Slots 2 and 3 are found by id. Slots 0 and 1 are found by layout tag and have their tags
    // cleared below.
    sViewsWithIds.put(R.id.txtTitle, 2);
    sViewsWithIds.put(R.id.linearLayout2, 3);
  }

  public TitleListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots cover indices 0 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private TitleListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.btnAction.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment drops a pending 0x1, but 0x2 alone passes the 0x3 test, so the button
        // is still rebound.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 9 reaches setItem. Any other id is reported as unhandled.
      if (9 == variableId) {
        setItem((ClickHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable ClickHandler item) {
    this.mItem = item;
    synchronized(this) {
      // Example: 0x2 after construction becomes 0x3 here, and executeBindings resets it to 0 after
      // binding.
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The locked snapshot and reset preserve a handler change that arrives mid-bind for the next
      // pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler item = mItem;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler leaves the listener null, so btnAction's listener is removed.
      if (item != null) {
        if (mItemClickHandler == null) {
          mItemClickHandler = new OnClickListenerImpl();
        }
        // setValue returns the cached instance for a non-null handler, so one listener object is
        // reused.
        mItemClickHandler = mItemClickHandler.setValue(item);
        itemOnClickAndroidViewViewOnClickListener = mItemClickHandler;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnAction.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
    }
  }

  // Forwards view clicks to the bound handler
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private ClickHandler value;
    public OnClickListenerImpl setValue(ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onClick(arg0);
    }
  }
}
