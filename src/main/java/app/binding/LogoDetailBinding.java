/*
 * Binds a logo detail layout with a LinearLayout root so that five buttons forward clicks to one
 * ClickHandler. mapBindings fills a nine-slot array, and the private constructor casts the slots
 * into the base fields, clears lookup tags and schedules the first bind. setItem records the
 * handler and sets bit 0x1, and invalidateAll sets 0x2. executeBindings clears the bits under the
 * instance lock and gives each button the same OnClickListenerImpl, or null.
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

public class LogoDetailBinding extends LogoBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private OnClickListenerImpl mItemClickHandler;

  /**
   * 0x1 flags a changed handler and 0x2 a full rebind. The starting -1 is replaced with 0x2 by the
   * constructor.
   */
  private long dirtyFlags = -1;

  static {
    // Slots 6 to 8 are located by id. Slots 0 to 5 come from layout tags, which the constructor
    // then clears.
    sViewsWithIds.put(R.id.imgLogo, 6);
    sViewsWithIds.put(R.id.txtTitle, 7);
    sViewsWithIds.put(R.id.txtContent, 8);
  }

  public LogoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The nine slots hold indices 0 to 8, enough for the highest mapped index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private LogoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Index 7 feeds txtTitle and index 8 feeds txtContent, as in the id map above.
    super(bindingComponent, root, 0, (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[4]
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The five buttons and the root are the tag-located views, so their tags are reset here.
    // imgLogo, txtTitle and txtContent keep theirs.
    this.btnFifth.setTag(null);
    this.btnFourth.setTag(null);
    this.btnSecond.setTag(null);
    this.btnThird.setTag(null);
    this.btnFirst.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment discards a pending 0x1 bit. 0x2 on its own still passes the 0x3 mask, so the
        // handler is rebound.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction or any setItem until executeBindings zeroes the flags.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Id 9 is the only variable this binding handles. Other ids return false.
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
      // Example: 0x2 after construction becomes 0x3 here, and the next executeBindings binds once
      // and resets to 0.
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
      // Reading and clearing in one locked step means a setItem during binding sets a new bit and
      // requests another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    ClickHandler item = mItem;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With no handler, every button gets a null listener, removing any earlier one.
      if (item != null) {
        if (mItemClickHandler == null) {
          mItemClickHandler = new OnClickListenerImpl();
        }
        // For a non-null handler setValue returns the cached instance, so the same listener object
        // is kept across rebinds.
        mItemClickHandler = mItemClickHandler.setValue(item);
        itemOnClickAndroidViewViewOnClickListener = mItemClickHandler;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.btnFifth.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnFourth.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnSecond.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnThird.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.btnFirst.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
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
