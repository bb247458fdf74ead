package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chat.ychat.R;

import app.handler.ClickHandler;

/**
 * Main screen: the four tabs and the list/grid toggle (slots 1-5) send their clicks to the
 * activity; the other views are found by id.
 */
public class MainBindingImpl extends MainBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Id-only views take slots 6 to 14, after the root at 0 and the five click views at 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.adContainer, 6);
    sViewsWithIds.put(R.id.headerLayout, 7);
    sViewsWithIds.put(R.id.imgAround, 8);
    sViewsWithIds.put(R.id.imgChat, 9);
    sViewsWithIds.put(R.id.imgMore, 10);
    sViewsWithIds.put(R.id.imgTalk, 11);
    sViewsWithIds.put(R.id.imgTopRight, 12);
    sViewsWithIds.put(R.id.tvTitle, 13);
    sViewsWithIds.put(R.id.tvUnreadCount, 14);
  }

  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final View[] mboundViews;
  private OnClickListenerImpl mActivityOnClick;
  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2.
   */
  private long mDirtyFlags = -1;

  public MainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root, five click views and nine id views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private MainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (RelativeLayout) bindings[6], (LinearLayout) bindings[7],
        (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11],
        (ImageView) bindings[12], (TextView) bindings[13], (TextView) bindings[14]);
    this.mboundViews = new View[]{(View) bindings[1], (View) bindings[2], (View) bindings[3], (View) bindings[4],
        (View) bindings[5]};
    for (View view : mboundViews) view.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-rebind bit. The 0x3 mask in executeBindings covers it and the handler bit
      // 0x1.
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
    // 9 is the only variable id handled, and setActivity notifies the same id.
    if (9 == variableId) {
      setActivity((ClickHandler) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setActivity(@Nullable ClickHandler activity) {
    this.mActivity = activity;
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
    ClickHandler activity = mActivity;
    OnClickListenerImpl activityOnClick = null;
    if ((dirtyFlags & 0x3L) != 0 && activity != null) {
      // One listener object is reused across passes, and only its handler is swapped.
      activityOnClick = (mActivityOnClick == null ? mActivityOnClick = new OnClickListenerImpl() : mActivityOnClick).setValue(activity);
    }
    // With a null activity, all five views get a null listener, so their click listeners are
    // removed.
    if ((dirtyFlags & 0x3L) != 0) {
      for (View view : mboundViews) view.setOnClickListener(activityOnClick);
    }
  }

  public static class OnClickListenerImpl implements View.OnClickListener {
    private ClickHandler value;

    public OnClickListenerImpl setValue(ClickHandler value) {
      this.value = value;
      // Returns null for a null handler, so the caller clears the listeners instead of installing
      // one with nothing to call.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
}
