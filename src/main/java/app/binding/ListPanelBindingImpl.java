package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.ychat.R;

import app.handler.ClickHandler;

/**
 * Chat list panel: its three texts (slots 1-3) send their clicks to the model; the empty-state
 * layout and the list are found by id.
 */
public class ListPanelBindingImpl extends ListPanelBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The empty-state layout and the list are found by id at slots 4 and 5. Slots 1 to 3 are the
    // tagged texts, so there are 6 slots with the root.
    sViewsWithIds.put(R.id.llEmpty, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;
  private OnClickListenerImpl mModelOnClick;
  private long mDirtyFlags = -1;

  public ListPanelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ListPanelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base order is empty layout, list, then the three texts, so the slots are passed as 4, 5,
    // 1, 2, 3.
    super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RecyclerView) bindings[5],
        (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
    // The tags only let mapBindings find these texts, so they are cleared once the views are held.
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit and 0x1 the model bit; executeBindings acts when either is set
      // (mask 0x3).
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
    // 9 is the model's variable id; any other id returns false.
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
    // A null model gives a null listener, which removes click handling from all three texts.
    if ((dirtyFlags & 0x3L) != 0 && model != null) {
      // One listener object is kept across passes, and only its target model is swapped.
      modelOnClick = (mModelOnClick == null ? mModelOnClick = new OnClickListenerImpl() : mModelOnClick).setValue(model);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.firstText.setOnClickListener(modelOnClick);
      this.secondText.setOnClickListener(modelOnClick);
      this.thirdText.setOnClickListener(modelOnClick);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private ClickHandler value;

    public OnClickListenerImpl setValue(ClickHandler value) {
      this.value = value;
      // A null value returns null, so the views get no listener rather than one that would call
      // through null.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
}
