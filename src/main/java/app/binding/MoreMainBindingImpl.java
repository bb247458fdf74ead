package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

/**
 * More tab: its ten menu views (slots 1-10) send their clicks to the model; the notice text is
 * found by id.
 */
public class MoreMainBindingImpl extends MoreMainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The notice text takes slot 11, after the ten menu views in slots 1 to 10.
    sViewsWithIds.put(R.id.txtNotice, 11);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final View[] mboundViews = new View[10];
  private OnClickListenerImpl mModelOnClick;
  /**
   * -1 keeps the binding pending until the first pass. Bit 1 marks a new model, bit 2 a full
   * rebind.
   */
  private long mDirtyFlags = -1;

  public MoreMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Twelve slots: root 0, menu views 1 to 10, notice text 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MoreMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[11]);
    for (int i = 0; i < mboundViews.length; i++) {
      // Entry i takes slot i + 1, so the root in slot 0 is skipped. For example, entry 9 reads
      // slot 10.
      mboundViews[i] = (View) bindings[i + 1];
      mboundViews[i].setTag(null);
    }
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned, not OR-ed. Bit 2 alone is enough for the listener pass under mask 3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    if (9 == variableId) {
      setModel((ClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setModel(@Nullable ClickHandler model) {
    this.mModel = model;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ClickHandler model = mModel;
    OnClickListenerImpl modelOnClick = null;
    // Mask 3 catches either bit. A null model leaves the listener null, and all ten views lose
    // their click handling.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      modelOnClick = (mModelOnClick == null ? mModelOnClick = new OnClickListenerImpl() : mModelOnClick).setValue(model);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      for (View view : mboundViews) view.setOnClickListener(modelOnClick);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private ClickHandler value;

    public OnClickListenerImpl setValue(ClickHandler value) {
      this.value = value;
      // Null in gives null out, so onClick is never reached with a null value.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
}
