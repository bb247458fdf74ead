/*
 * Binds a chat layout with a LinearLayout root and routes clicks from six buttons to one
 * ClickHandler. The public constructor has mapBindings fill a 13-slot array, and the private
 * constructor casts those slots into the base class's fields and schedules the first bind. setItem
 * records the handler and sets bit 0x1, and invalidateAll sets 0x2. executeBindings takes and
 * clears both bits under the instance lock, then gives btnBack, btnSend, btnBlock, btnReport,
 * btnCall and btnExtra the same listener, or null when no handler is set.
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

public class ChatBinding extends ChatBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private OnClickListenerImpl mItemClickHandler;

  /**
   * 0x1 means the handler changed and 0x2 means everything must be rebound. The starting -1 is
   * replaced by 0x2 in the constructor.
   */
  private long dirtyFlags = -1;

  static {
    // Slots 7 to 12 are resolved by resource id. Slots 0 to 6 come from the layout's tags and are
    // the ones whose tags the constructor clears.
    sViewsWithIds.put(R.id.imgLogo, 7);
    sViewsWithIds.put(R.id.txtTitle, 8);
    sViewsWithIds.put(R.id.adContainer, 9);
    sViewsWithIds.put(R.id.txtBlocked, 10);
    sViewsWithIds.put(R.id.recycler_view, 11);
    sViewsWithIds.put(R.id.editChatMsg, 12);
  }

  public ChatBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The array has 13 slots, indices 0 to 12, and matches the highest index in the id map.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private ChatBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order is dictated by the base constructor; index 8 is cast to Button for btnMore
    // and index 10 goes to the txtBlocked TextView, so the type at each index must match the
    // layout.
    super(bindingComponent, root, 0, (android.widget.RelativeLayout) bindings[9]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[6]
        , (android.widget.EditText) bindings[12]
        , (android.widget.ImageView) bindings[7]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        , (android.widget.Button) bindings[8]
        , (android.widget.Button) bindings[4]
        , (android.widget.TextView) bindings[10]
        , (android.widget.Button) bindings[3]
        );
    // Each tag-located view has its tag cleared after being captured. Id-located views such as
    // editChatMsg are left as they are.
    this.btnBack.setTag(null);
    this.btnSend.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.btnBlock.setTag(null);
    this.btnReport.setTag(null);
    this.btnCall.setTag(null);
    this.btnExtra.setTag(null);
    // The root view is linked to this binding before invalidateAll schedules the initial pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Plain assignment replaces any pending 0x1. That is harmless, because 0x2 by itself
        // passes the 0x3 test in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means executeBindings has not yet run since the last change.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only id 9 maps to setItem. Every other id is reported as not handled.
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
      // Example: flags go from 0x2 after construction to 0x3 here, and the next executeBindings
      // returns them to 0.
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
      // Taking and resetting the flags in one locked step keeps a concurrent setItem's bit for the
      // following pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler item = mItem;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // When no handler is set, the local listener stays null and the six buttons below lose any
      // listener they had.
      if (item != null) {
        if (mItemClickHandler == null) {
          mItemClickHandler = new OnClickListenerImpl();
        }
        // setValue hands back the same instance for a non-null handler, so one listener object
        // serves all six buttons and survives rebinds.
        mItemClickHandler = mItemClickHandler.setValue(item);
        itemOnClickAndroidViewViewOnClickListener = mItemClickHandler;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnBack.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnSend.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnBlock.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnReport.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnCall.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnExtra.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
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
