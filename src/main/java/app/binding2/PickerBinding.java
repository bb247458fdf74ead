/*
 * Declares the binding type for a picker screen. It exposes a fast scroller, a nested summary
 * binding, two RecyclerViews and an empty-state FrameLayout as final public fields, which the
 * constructor fills. It also holds two bindable inputs, a SelectionMode config and a list of URIs,
 * whose setters a subclass must implement.
 */
package app.binding2;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import gun0912.tedimagepicker.base.FastScroller;

import selection.SelectionMode;

import java.util.List;

public abstract class PickerBinding extends ViewDataBinding {

    @Bindable
    protected SelectionMode pickerConfig;
    @NonNull
    public final FastScroller scroller;
    /**
     * A child binding for the summary views, typed as SummaryBinding.
     */
    @NonNull
    public final SummaryBinding summary;
    @NonNull
    public final RecyclerView thumbnailList;
    @NonNull
    public final RecyclerView selectedList;
    @NonNull
    public final FrameLayout emptyContainer;
    @Bindable
    protected List<Uri> uris;

    /**
     * Views are handed in already resolved. This constructor only forwards the component, root and
     * local field count to ViewDataBinding.
     */
    protected PickerBinding(final Object bindingComponent, final View root, final int localFieldCount, final FastScroller scroller, final SummaryBinding summary, final RecyclerView thumbnailList, final RecyclerView selectedList, final FrameLayout emptyContainer) {
        super(bindingComponent, root, localFieldCount);
        this.scroller = scroller;
        this.summary = summary;
        this.thumbnailList = thumbnailList;
        this.selectedList = selectedList;
        this.emptyContainer = emptyContainer;
    }

    /**
     * The implementing subclass decides how a null list is shown.
     */
    public abstract void setUris(@Nullable final List<Uri> uris);

    public abstract void setPickerConfig(@Nullable final SelectionMode pickerConfig);
}
