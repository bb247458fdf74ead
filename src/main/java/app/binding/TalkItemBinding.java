/*
 * Binds a talk list item layout with a LinearLayout root and no bindable variables. The
 * constructor has mapBindings collect seven slots, passes six image and text views to the parent
 * type, and schedules a first bind. Because nothing is bound, executeBindings only clears the
 * dirty flag, and the views are left for other code to fill in.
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

public class TalkItemBinding extends TalkItemBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Only bit 0x1 is used, set by invalidateAll. The starting -1 is replaced by the constructor.
   */
  private long dirtyFlags = -1;

  static {
    // All six child views are found by id, so the root is the only view whose tag the constructor
    // clears.
    sViewsWithIds.put(R.id.imgTalk, 1);
    sViewsWithIds.put(R.id.txtNickname, 2);
    sViewsWithIds.put(R.id.imgProfile, 3);
    sViewsWithIds.put(R.id.txtGenderAge, 4);
    sViewsWithIds.put(R.id.txtTime, 5);
    sViewsWithIds.put(R.id.txtDistance, 6);
  }

  public TalkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: 0 for the root and 1 to 6 for the id-mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TalkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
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
    // No variable is stored. The method returns true for any id without changing state.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      // The constructor passes 0 local fields, so there is no observable to react to and every
      // change is ignored.
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Resetting the flag ends the pending state reported by hasPendingBindings. No view is
      // touched.
      this.dirtyFlags = 0;
    }
  }
}
