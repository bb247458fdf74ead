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
 * Binding of the point shop layout: the balance, the list of products and the activity that gets
 * the clicks of the back button and the two free-charge buttons.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final TextView txtPoint;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Bindable so that setActivity in the implementation can announce a new handler with
     * notifyPropertyChanged(9).
     */
    @Bindable
    protected ClickHandler mActivity;

    /**
     * Both views arrive already resolved. The root and the three clickable views are held only by
     * the subclass.
     */
    protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView txtPoint, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtPoint = txtPoint;
        this.recyclerView = recyclerView;
    }

    /**
     * Null is accepted and removes the click listeners on the next pass.
     */
    public abstract void setActivity(@Nullable ClickHandler activity);
}
