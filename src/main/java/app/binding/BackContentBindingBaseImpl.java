package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

/**
 * Back button (slot 1) and text (slot 2) send their clicks to the handler; the title is found by
 * id.
 */
public class BackContentBindingBaseImpl extends BackContentBindingBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the title is found by id, at slot 3. Slots 1 and 2 are the bound icon and text, so
    // mapBindings is given 4 slots with the root.
    sViewsWithIds.put(R.id.titleView, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final ImageView mboundView1;
  private OnClickListenerImpl mClickListenerOnClick;
  /**
   * This starts at -1 so every bit is set until the constructor's invalidateAll narrows it to the
   * full-rebind bit.
   */
  private long mDirtyFlags = -1;

  public BackContentBindingBaseImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private BackContentBindingBaseImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3]);
    // The tags only let mapBindings find the bound views, so they are cleared once the views are
    // held.
    this.contentView.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (ImageView) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit and 0x1 the listener bit; executeBindings acts when either is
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
    // 9 is the id of the click-listener variable; any other id is refused with false.
    if (9 == variableId) {
      setClickListener((ClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setClickListener(@Nullable ClickHandler clickListener) {
    this.mClickListener = clickListener;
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
    ClickHandler clickListener = mClickListener;
    OnClickListenerImpl clickListenerOnClick = null;
    // A null handler leaves the listener null, which removes click handling from both the icon and
    // the text.
    if ((dirtyFlags & 0x3L) != 0 && clickListener != null) {
      // One OnClickListenerImpl is kept across passes, and only its target handler is swapped.
      clickListenerOnClick = (mClickListenerOnClick == null
          ? mClickListenerOnClick = new OnClickListenerImpl() : mClickListenerOnClick).setValue(clickListener);
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView1.setOnClickListener(clickListenerOnClick);
      this.contentView.setOnClickListener(clickListenerOnClick);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private ClickHandler value;

    public OnClickListenerImpl setValue(ClickHandler value) {
      this.value = value;
      // A null value returns null, so the view gets no listener rather than one that would call
      // through null.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
}
