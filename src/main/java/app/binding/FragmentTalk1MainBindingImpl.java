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
 * Talk tab: the five ranges and the write button (slots 1-6) send their clicks to the handler; the
 * list is found by id.
 */
public class FragmentTalk1MainBindingImpl extends FragmentTalk1MainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the list is found by id, at slot 7. Slots 1 to 6 are tagged texts, so there are 8 slots
    // with the root.
    sViewsWithIds.put(R.id.recycler_view, 7);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView6;
  private OnClickListenerImpl mHandlerOnClick;
  private long mDirtyFlags = -1;

  public FragmentTalk1MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentTalk1MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base order: txtNear is slot 1, txtTown 2, txtArea 3, txtAll 4 and
    // txtMyTalk 5.
    super(bindingComponent, root, 0, (RecyclerView) bindings[7], (TextView) bindings[4],
        (TextView) bindings[3], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[2]);
    // Slot 6 has no public field; it is kept here only so that it gets the same click listener.
    this.mboundView6 = (TextView) bindings[6];
    for (TextView view : new TextView[]{txtAll, txtArea, txtMyTalk, txtNear, txtTown, mboundView6}) view.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit and 0x1 the handler bit; executeBindings acts when either is
      // set (mask 0x3).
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
    // 9 is the handler's variable id; any other id returns false.
    if (9 == variableId) {
      setHandler((ClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setHandler(@Nullable ClickHandler handler) {
    this.mHandler = handler;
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
    ClickHandler handler = mHandler;
    OnClickListenerImpl handlerOnClick = null;
    // The listener object is created once and reused. A null handler gives a null listener, so all
    // six views lose click handling.
    if ((dirtyFlags & 0x3L) != 0 && handler != null) {
      handlerOnClick = (mHandlerOnClick == null ? mHandlerOnClick = new OnClickListenerImpl() : mHandlerOnClick).setValue(handler);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // All six views share one listener, and the handler tells them apart by the View passed to
      // onClick.
      for (TextView view : new TextView[]{txtAll, txtArea, txtMyTalk, txtNear, txtTown, mboundView6}) {
        view.setOnClickListener(handlerOnClick);
      }
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private ClickHandler value;

    public OnClickListenerImpl setValue(ClickHandler value) {
      this.value = value;
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
}
