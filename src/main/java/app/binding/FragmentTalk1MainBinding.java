package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ClickHandler;

/**
 * Binding of the Talk tab: the distance ranges, my talks, writing a talk, and the list.
 */
public abstract class FragmentTalk1MainBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView txtAll;

    @NonNull
    public final TextView txtArea;

    @NonNull
    public final TextView txtMyTalk;

    @NonNull
    public final TextView txtNear;

    @NonNull
    public final TextView txtTown;

    /**
     * The value is written by setHandler in the subclass, which attaches it to the clickable texts
     * on the next binding pass; null is allowed.
     */
    @Bindable
    protected ClickHandler mHandler;

    /**
     * The list comes first, then the texts in alphabetical order; the subclass passes slots 7, 4,
     * 3, 5, 1 and 2.
     */
    protected FragmentTalk1MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, TextView txtAll, TextView txtArea, TextView txtMyTalk, TextView txtNear,
            TextView txtTown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.txtAll = txtAll;
        this.txtArea = txtArea;
        this.txtMyTalk = txtMyTalk;
        this.txtNear = txtNear;
        this.txtTown = txtTown;
    }

    public abstract void setHandler(@Nullable ClickHandler handler);
}
