/*
 * Binds the list_item layout, which has no bindable variables, so the class only wires views. The
 * constructor maps six slots (five by view id, plus the root ConstraintLayout at slot 0), passes
 * them to the base class and marks the binding dirty. executeBindings has nothing to write and
 * only clears the flag.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

public class ListItemBindingImpl extends ListItemBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    INCLUDES = null;
  }
  private static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.root, 1);
    VIEW_IDS.put(R.id.leftIcon, 2);
    VIEW_IDS.put(R.id.rightIcon, 3);
    VIEW_IDS.put(R.id.startFrame, 4);
    VIEW_IDS.put(R.id.title, 5);
  }
  // views
  @NonNull
  private final ConstraintLayout layout;
  /**
   * Bit 0x1 is the only flag; hasPendingBindings reports true from invalidateAll until
   * executeBindings clears it.
   */
  private long mDirtyFlags = -1L;
  public ListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 6, INCLUDES, VIEW_IDS));
  }
  private ListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order comes from VIEW_IDS: slot 2 becomes leftIcon, 3 rightIcon, 5 title, 4
    // startFrame and 1 endFrame.
    super(bindingComponent, root, 0, (ImageView) bindings[2],
        (ImageView) bindings[3], (TextView) bindings[5],
        (FrameLayout) bindings[4], (FrameLayout) bindings[1]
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
    synchronized(this) {
      // Clearing under the lock keeps hasPendingBindings consistent with an invalidateAll running
      // on another thread.
      mDirtyFlags = 0;
    }
  }
}
