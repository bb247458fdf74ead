/*
 * Binds a layout made of a ConstraintLayout root and one image view with id image, with no
 * bindable variables. The constructor maps two slots (the root at 0, the image at 1 by id), hands
 * the image to ImageBinding, clears the root's tag and runs invalidateAll, which leaves 0x1 as the
 * only dirty bit. executeBindings just clears that bit.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class PhotoBindingImpl extends ImageBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    INCLUDES = null;
  }
  private static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.image, 1);
  }
  // views
  @NonNull
  private final ConstraintLayout layout;
  /**
   * Starts at -1 so the binding counts as pending from construction; invalidateAll narrows it to
   * 0x1.
   */
  private long mDirtyFlags = -1L;
  public PhotoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
  }
  private PhotoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1]
        );
    this.layout = (ConstraintLayout) bindings[0];
    this.layout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // No views depend on data here, so a rebind only resets the flag that hasPendingBindings
    // reads.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
