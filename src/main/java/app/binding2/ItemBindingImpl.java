/*
 * Binds a media item's selected flag, selection mode, title visibility, title, count, model image
 * and enabled flag onto a row of views. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies observers and requests a rebind. executeBindings copies and clears the bits under the
 * lock, derives the label text, label background and container clickability from selected and
 * count, and then writes only the views whose bits are set. With no view id map, all seven slots
 * come from binding tags.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import binding.adapters.BindingAdapters;
import binding.adapters.VisibilityAdapters;
import data.Media;
import res.BR;
import com.chat.ychat.R;
import selection.SelectionMode;

public class ItemBindingImpl extends ItemBinding  {

  private static final ViewDataBinding.IncludedLayouts FLAGS_INCLUDES;
  static {
    FLAGS_INCLUDES = null;
  }
  private static final SparseIntArray FLAGS_VIEW_IDS;
  static {
    FLAGS_VIEW_IDS = null;
  }
  // views
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final TextView titleView;
  @NonNull
  private final FrameLayout footerFrame;
  @NonNull
  private final View divider;
  @NonNull
  private final TextView labelView;
  /**
   * Bits: 0x1 selected, 0x2 mode, 0x4 visible, 0x8 title, 0x10 count, 0x20 model, 0x40 enabled,
   * 0x80 rebind all. Bits from 0x100 up are set only on the local copy inside executeBindings.
   */
  private long mDirtyFlags = -1L;
  public ItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
    this(bindingComponent, view, mapBindings(bindingComponent, view, 7, FLAGS_INCLUDES, FLAGS_VIEW_IDS));
  }
  private ItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1],
        (FrameLayout) bindings[2]
        );
    this.icon.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.titleView = (TextView) bindings[3];
    this.titleView.setTag(null);
    this.footerFrame = (FrameLayout) bindings[4];
    this.footerFrame.setTag(null);
    this.divider = (View) bindings[5];
    this.divider.setTag(null);
    this.labelView = (TextView) bindings[6];
    this.labelView.setTag(null);
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x80L;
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
    if (BR.selected == variableId) {
      setSelected((boolean) variable);
    }
    else if (BR.mode == variableId) {
      setMode((SelectionMode) variable);
    }
    else if (BR.visible == variableId) {
      setVisible((boolean) variable);
    }
    else if (BR.title == variableId) {
      setTitle((String) variable);
    }
    else if (BR.count == variableId) {
      setCount((int) variable);
    }
    else if (BR.model == variableId) {
      setModel((Media) variable);
    }
    else if (BR.enabled == variableId) {
      setEnabled((boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setSelected(boolean Selected) {
    this.selected = Selected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.selected);
    super.requestRebind();
  }

  @Override
  public void setMode(@Nullable SelectionMode Mode) {
    this.mode = Mode;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.mode);
    super.requestRebind();
  }

  @Override
  public void setVisible(boolean Visible) {
    this.visible = Visible;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(BR.visible);
    super.requestRebind();
  }

  @Override
  public void setTitle(@Nullable String Title) {
    this.title = Title;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.title);
    super.requestRebind();
  }

  @Override
  public void setCount(int Count) {
    this.count = Count;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.count);
    super.requestRebind();
  }

  @Override
  public void setModel(@Nullable Media Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.model);
    super.requestRebind();
  }

  @Override
  public void setEnabled(boolean Enabled) {
    this.enabled = Enabled;
    synchronized(this) {
      mDirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(BR.enabled);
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
    boolean selected = this.selected;
    SelectionMode mode = this.mode;
    boolean visible = this.visible;
    String title = this.title;
    int count = this.count;
    Media model = this.model;
    boolean enabled = this.enabled;
    // These derived values keep their defaults unless the matching dirty branch below assigns
    // them, and each is read only under that same mask.
    boolean containerClickable = false;
    String countString = null;
    String labelText = null;
    Drawable labelBackground = null;
    // 0x91 covers selected, count and rebind-all, which are the inputs of the label text.
    if ((dirtyFlags & 0x91L) != 0) {

      if ((dirtyFlags & 0x91L) != 0) {
        if (selected) {
          // Local bit 0x200 marks that the count string is needed, because the label shows the
          // count only while the item is selected.
          dirtyFlags |= 0x200L;
        }
        else {
          dirtyFlags |= 0x100L;
        }
      }
      if ((dirtyFlags & 0x81L) != 0) {
        if (selected) {
          dirtyFlags |= 0x800L;
        }
        else {
          dirtyFlags |= 0x400L;
        }
      }

      // Only a change to selected, or a full rebind, recomputes clickability and background: a
      // selected item is not clickable and gets selectedBackground.
      if ((dirtyFlags & 0x81L) != 0) {
        containerClickable = !selected;
        labelBackground = AppCompatResources.getDrawable(this.labelView.getContext(),
            selected ? R.drawable.selectedBackground : R.drawable.defaultBackground);
      }

      // Example: with selected true and count 3, bit 0x200 is set, countString becomes "3" and the
      // label shows 3. With selected false the label is empty and the count is never formatted.
      if ((dirtyFlags & 0x200L) != 0) {
        countString = String.valueOf(count);
      }
      labelText = selected ? countString : "";
    }
    if ((dirtyFlags & 0xa0L) != 0) {
      // A null model sends a null Uri to setImageUri instead of dereferencing model.
      final boolean hasModel = model != null;
      final Uri modelImage = hasModel ? model.getImage() : null;
      BindingAdapters.setImageUri(this.icon, modelImage);
    }
    if ((dirtyFlags & 0x91L) != 0) {

      if ((dirtyFlags & 0x81L) != 0) {
        this.divider.setVisibility(VisibilityAdapters.toVisibility(selected));
        ViewBindingAdapter.setBackground(this.labelView, labelBackground);
        this.container.setClickable(containerClickable);
      }
      // This also runs when only count changed, so the shown number follows count while the item
      // is selected.
      if ((dirtyFlags & 0x91L) != 0) {
        TextViewBindingAdapter.setText(this.labelView, labelText);
      }
    }
    // Title text changes only with bit 0x8 or a full rebind.
    if ((dirtyFlags & 0x88L) != 0) {

      TextViewBindingAdapter.setText(this.titleView, title);
    }
    if ((dirtyFlags & 0x82L) != 0) {

      // The footer shows only in SelectionMode.MULTI; a null mode counts as not multi.
      final boolean multiMode = mode == SelectionMode.MULTI;
      if ((dirtyFlags & 0x82L) != 0) {
        this.footerFrame.setVisibility(VisibilityAdapters.toVisibility(multiMode));
      }
    }
    // Title visibility follows the visible flag, regardless of whether a title string is set.
    if ((dirtyFlags & 0x84L) != 0) {

      this.titleView.setVisibility(VisibilityAdapters.toVisibility(visible));
    }
    // Container visibility follows enabled, while its clickability, set above, follows selected.
    if ((dirtyFlags & 0xc0L) != 0) {

      this.container.setVisibility(VisibilityAdapters.toVisibility(enabled));
    }
  }
}
