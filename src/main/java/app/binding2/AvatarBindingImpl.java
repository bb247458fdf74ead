/*
 * Binds an image Uri to an avatar layout. The constructor maps the inflated views into slots,
 * clears their binding tags and marks everything dirty. setImage and setVariable record changes as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the object's lock, and loads the Uri through BindingAdapters.setImageUri when a relevant
 * bit is set.
 */
package app.binding2;

import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.adapters.BindingAdapters;
import res.BR;
import com.chat.ychat.R;

public class AvatarBindingImpl extends AvatarBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    INCLUDES = null;
  }
  private static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    // Only avatarView has an id mapping, at slot 2. Slot 1 is the badge view, found by its
    // binding_1 tag, and slot 0 is the root.
    VIEW_IDS.put(R.id.avatarView, 2);
  }
  // views
  @NonNull
  private final ConstraintLayout layout;
  /**
   * Starts with all bits set, so the binding counts as pending until the constructor's
   * invalidateAll runs. Bit 0x1 means the image changed and bit 0x2 means rebind everything.
   */
  private long mDirtyFlags = -1L;
  public AvatarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
  }
  private AvatarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[2],
        (ImageView) bindings[1]);
    this.badgeView.setTag(null);
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning instead of OR-ing drops earlier bits; 0x2 alone is enough because
      // executeBindings tests the mask 0x3, which covers both bits.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id leaves variableSet false, so the caller learns that this layout has no such
    // variable.
    if (BR.image == variableId) {
      setImage((Uri) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setImage(@Nullable Uri Image) {
    this.uri = Image;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.image);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Uri uri = this.uri;
    if ((dirtyFlags & 0x3L) != 0) {

      BindingAdapters.setImageUri(this.badgeView, uri);
    }
  }
}
