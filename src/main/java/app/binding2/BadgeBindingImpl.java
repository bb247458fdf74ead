/*
 * Binds a badge's colour, label, count and visibility flag onto a frame that holds a label text
 * view and an icon. Each setter stores its value, ORs its own bit into mDirtyFlags, notifies
 * observers and requests a rebind. executeBindings then copies and clears the bits under the lock
 * and updates only the views whose bits are set. With no view id map, the three views are found by
 * their binding tags in slots 0 to 2.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.adapters.BindingAdapters;
import binding.adapters.VisibilityAdapters;
import res.BR;

public class BadgeBindingImpl extends BadgeBinding  {

  private static final ViewDataBinding.IncludedLayouts INCLUDES;
  static {
    INCLUDES = null;
  }
  private static final SparseIntArray VIEW_IDS;
  static {
    VIEW_IDS = null;
  }
  // views
  @NonNull
  private final FrameLayout container;
  @NonNull
  private final TextView labelView;
  @NonNull
  private final ImageView iconView;
  /**
   * Bits: 0x1 colour, 0x2 label, 0x4 count, 0x8 visible, 0x10 rebind all. The value -1 means
   * everything is pending until the constructor's invalidateAll narrows it to 0x10.
   */
  private long mDirtyFlags = -1L;
  public BadgeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 3, INCLUDES, VIEW_IDS));
  }
  private BadgeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.labelView = (TextView) bindings[1];
    this.labelView.setTag(null);
    this.iconView = (ImageView) bindings[2];
    this.iconView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x10L;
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
    if (BR.textColor == variableId) {
      setTextColor((java.lang.Integer) variable);
    }
    else if (BR.label == variableId) {
      setLabel((java.lang.String) variable);
    }
    else if (BR.badgeCount == variableId) {
      setCount((java.lang.Integer) variable);
    }
    else if (BR.badgeVisible == variableId) {
      // Casting a null Object to boolean unboxes it and throws NullPointerException.
      setVisible((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setTextColor(@Nullable Integer TextColor) {
    this.textColor = TextColor;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textColor);
    super.requestRebind();
  }

  @Override
  public void setLabel(@Nullable String Label) {
    this.label = Label;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.label);
    super.requestRebind();
  }

  @Override
  public void setCount(@Nullable Integer Count) {
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.badgeCount);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.badgeVisible);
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
    java.lang.Integer textColor = this.textColor;
    java.lang.String label = this.label;
    java.lang.Integer count = this.count;
    boolean visible = this.visible;
    // Each mask pairs one value's bit with 0x10, so a full rebind refreshes every view, while a
    // single setter touches only the views that depend on its value.
    if ((dirtyFlags & 0x11L) != 0) {

      // safeUnbox turns a null colour into 0 instead of throwing.
      final int textColorUnboxed = ViewDataBinding.safeUnbox(textColor);
      this.labelView.setTextColor(textColorUnboxed);
    }
    if ((dirtyFlags & 0x12L) != 0) {

      TextViewBindingAdapter.setText(this.labelView, label);
    }
    if ((dirtyFlags & 0x14L) != 0) {

      // The same count drives both the label's background and the icon's image source, through the
      // project's resource adapters.
      BindingAdapters.setBackgroundRes(this.labelView, count);
      BindingAdapters.setSrcRes(this.iconView, count);
    }
    if ((dirtyFlags & 0x18L) != 0) {

      // The label and icon take opposite states: when visible is true the icon gets
      // toVisibility(true) and the label gets toVisibility(false), and the reverse when it is
      // false.
      final boolean labelVisible = !visible;

      if ((dirtyFlags & 0x18L) != 0) {
        this.labelView.setVisibility(VisibilityAdapters.toVisibility(labelVisible));
      }
      if ((dirtyFlags & 0x18L) != 0) {
        this.iconView.setVisibility(VisibilityAdapters.toVisibility(visible));
      }
    }
  }
}
