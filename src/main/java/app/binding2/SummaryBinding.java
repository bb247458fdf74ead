/*
 * Declares the binding type shared by summary layouts. It holds a primary and a secondary text
 * view, which a subclass passes in after resolving them from its layout.
 */
package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding extends ViewDataBinding {

    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;

    /**
     * The field count goes to ViewDataBinding unchanged.
     */
    protected SummaryBinding(final Object bindingComponent, final View root, final int localFieldCount, final TextView primaryText, final TextView secondaryText) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }
}
