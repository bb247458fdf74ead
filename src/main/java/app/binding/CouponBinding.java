/*
 * Binds a coupon layout with a LinearLayout root so that btnSubmit and btnCancel both forward
 * clicks to one ClickHandler. mapBindings fills a six-slot array, and the private constructor
 * casts it into the base fields and schedules the first bind. setItem or setVariable records the
 * handler and marks bit 0x1. executeBindings clears the pending bits under the instance lock and
 * sets one shared listener, or null, on both buttons.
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

public class CouponBinding extends CouponBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private OnClickListenerImpl mItemClickHandler;

  /**
   * Bit 0x1 flags a new handler and bit 0x2 a full rebind. The constructor's invalidateAll
   * overwrites the initial -1 with 0x2.
   */
  private long dirtyFlags = -1;

  static {
    // Slots 3 to 5 are found by id. Slots 0 to 2 are found by layout tag and have their tags
    // cleared in the constructor.
    sViewsWithIds.put(R.id.txtTitle, 3);
    sViewsWithIds.put(R.id.editCoupon, 4);
    sViewsWithIds.put(R.id.linearLayout2, 5);
  }

  public CouponBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The six-slot array covers indices 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CouponBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[2]
        , (android.widget.EditText) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[3]
        );
    this.btnSubmit.setTag(null);
    this.btnCancel.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2L;
    }
    // Assigning 0x2 drops a pending 0x1, but 0x2 alone still satisfies the 0x3 check, so the
    // handler is rebound anyway.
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
      // Only variable id 9 is accepted. Other ids return false.
      if (9 == variableId) {
        setItem((ClickHandler) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  public void setItem(@Nullable ClickHandler item) {
    this.mItem = item;
    synchronized(this) {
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
      // Snapshot and reset happen under one lock, so a handler set during binding triggers another
      // pass rather than vanishing.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler item = mItem;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // A null handler leaves the listener null, which clears the listeners on both buttons.
      if (item != null) {
        if (mItemClickHandler == null) {
          mItemClickHandler = new OnClickListenerImpl();
        }
        // setValue returns this for a non-null handler, so the cached listener is reused with a
        // new target.
        mItemClickHandler = mItemClickHandler.setValue(item);
        itemOnClickAndroidViewViewOnClickListener = mItemClickHandler;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnSubmit.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnCancel.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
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
