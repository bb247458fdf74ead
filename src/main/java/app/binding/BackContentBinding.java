/*
 * Binds a layout with a LinearLayout root and sends clicks from six of its views, five text views
 * and one image, to a single ClickHandler. The public constructor collects the views with
 * mapBindings, and the private one hands them to the parent type and schedules a first bind.
 * setItem or setVariable stores the handler and sets a dirty bit. executeBindings later reads and
 * clears the bits under the instance lock and attaches one shared OnClickListenerImpl, or null, to
 * those six views.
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

public class BackContentBinding extends AccountInfoBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private OnClickListenerImpl mItemClickHandler;

  /**
   * Bit 0x1 marks a new handler and bit 0x2 marks a full rebind. The initial -1 only lasts until
   * the constructor calls invalidateAll, which replaces it with 0x2.
   */
  private long dirtyFlags = -1;

  static {
    // Slots 7 and 8 are located by id. Slots 0 to 6 are located through the layout's tags, which
    // is why the constructor clears exactly those tags.
    sViewsWithIds.put(R.id.llBack, 7);
    sViewsWithIds.put(R.id.txtContent, 8);
  }

  public BackContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 9 sizes the array mapBindings returns (slots 0 to 8). Every index the private
    // constructor reads must stay below it.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private BackContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // Each tag-located view gets a null tag once it is held in a field. The two id-located views
    // keep theirs.
    this.txtFirst.setTag(null);
    this.imgIcon.setTag(null);
    this.txtFifth.setTag(null);
    this.txtFourth.setTag(null);
    this.txtThird.setTag(null);
    this.txtSecond.setTag(null);
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root view. invalidateAll then schedules the first bind, so the
    // six views get a listener, or an explicit null one, even if no handler is ever supplied.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 bit is dropped. Nothing is lost, because
        // 0x2 alone already passes the 0x3 mask in executeBindings.
        dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Stays true from construction, and after each setItem, until executeBindings resets the
        // flags to 0.
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Variable id 9 is the only one recognised. Any other id returns false and leaves the stored
      // handler unchanged.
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
      // Example: just after construction the flags are 0x2. setItem makes them 0x3, and the next
      // executeBindings binds once and leaves 0.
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
      dirtyFlags = this.dirtyFlags;
      // The flags are read and cleared together under the lock. A setItem that arrives while
      // binding runs therefore sets a fresh bit and requests another pass instead of being wiped.
      this.dirtyFlags = 0;
    }
    ClickHandler item = mItem;
    OnClickListenerImpl itemOnClickAndroidViewViewOnClickListener = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null handler the local listener stays null, so each of the six views gets a null
      // listener.
      if (item != null) {
        if (mItemClickHandler == null) {
          mItemClickHandler = new OnClickListenerImpl();
        }
        // For a non-null handler setValue returns the same instance, so one listener object is
        // reused across rebinds and only its target changes.
        mItemClickHandler = mItemClickHandler.setValue(item);
        itemOnClickAndroidViewViewOnClickListener = mItemClickHandler;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.txtFirst.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.imgIcon.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.txtFifth.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.txtFourth.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.txtThird.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
      this.txtSecond.setOnClickListener(itemOnClickAndroidViewViewOnClickListener);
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
