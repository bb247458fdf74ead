/*
 * Binds a header made of a container, a subtitle, a title and a thumbnail to three inputs: a title
 * string, a selected flag and a Caption model. Each setter stores its value, sets its dirty bit,
 * notifies observers and requests a rebind. executeBindings then updates only the views whose
 * inputs changed. The title shows the model's media count, the subtitle and container visibility
 * come from the model, and the thumbnail drawable depends on the selected flag.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import res.BR;
import com.chat.ychat.R;

import binding.adapters.VisibilityAdapters;

import data.Caption;
import data.Media;

import text.Formatter;

import java.util.List;

public class HeaderBindingImpl extends HeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout container;
    @NonNull
    private final TextView subtitle;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final ImageView thumbnail;
    // Bits: 0x1 title, 0x2 selected, 0x4 model, 0x8 full rebind
    private long dirtyFlags = -1L;

    public HeaderBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void setTitle(@Nullable final String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setEnabled(final boolean enabled) {
        // The enabled property is stored in the inherited selected field and is reported as
        // BR.enabled.
        this.selected = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setModel(@Nullable final Caption model) {
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter called while the views
            // are being updated sets fresh bits for the next pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final String title = this.title;
        final boolean selected = this.selected;
        final Caption model = this.model;
        boolean hasModel = false;
        String modelText = null;
        String titleWithCount = null;
        Drawable thumbDrawable = null;
        // 0xd is title, model or full rebind. For example, after setTitle alone the flags are 0x1,
        // and 0x1 & 0xd is nonzero, so the title text is rebuilt.
        if ((dirtyFlags & 0xdL) != 0) {
            List<Media> mediaList = null;
            if (model != null) {
                mediaList = model.getMediaList();
            }
            // A null model or a null media list both count as 0 items.
            final int mediaCount = (mediaList != null) ? mediaList.size() : 0;
            titleWithCount = Formatter.format(title, mediaCount);
            // 0xc is model or full rebind, so a title-only change (0x1) leaves modelText and
            // hasModel at their defaults and skips the subtitle update further down.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    modelText = model.getText();
                }
                hasModel = (model != null);
            }
        }
        // 0xa is selected or full rebind. These are the only cases in which the drawable is
        // loaded.
        if ((dirtyFlags & 0xaL) != 0L) {
            if ((dirtyFlags & 0xaL) != 0) {
                dirtyFlags |= (selected ? 32L : 16L);
            }
            if (selected) {
                thumbDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.selectedIcon);
            }
            else {
                thumbDrawable = AppCompatResources.getDrawable(this.thumbnail.getContext(), R.drawable.unselectedIcon);
            }
        }
        if ((dirtyFlags & 0xcL) != 0L) {
            // Container visibility follows whether a model is set.
            this.container.setVisibility(VisibilityAdapters.toVisibility(hasModel));
            TextViewBindingAdapter.setText(this.subtitle, modelText);
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            TextViewBindingAdapter.setText(this.titleView, titleWithCount);
        }
        if ((dirtyFlags & 0xaL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.thumbnail, thumbDrawable);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x8 is part of all three masks (0xd, 0xc and 0xa), so every view is rebound.
            this.dirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns false for any variable id other than title, enabled or model.
        boolean handled = true;
        if (BR.title == variableId) {
            this.setTitle((String)variable);
        }
        else if (BR.enabled == variableId) {
            this.setEnabled((boolean)variable);
        }
        else if (BR.model == variableId) {
            this.setModel((Caption)variable);
        }
        else {
            handled = false;
        }
        return handled;
    }

    private HeaderBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false.
        super(dataBindingComponent, view, 0);
        // Slots 0 to 3 come from mapBindings with a count of 4. Each tag is cleared after the view
        // is looked up.
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        this.subtitle = (TextView)bindings[1];
        this.subtitle.setTag(null);
        this.titleView = (TextView)bindings[2];
        this.titleView.setTag(null);
        this.thumbnail = (ImageView)bindings[3];
        this.thumbnail.setTag(null);
        this.setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings fills every view.
        this.invalidateAll();
    }
}
