package databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.handler.ClickHandler;

/**
 * Binding of the terms-consent layout: four check boxes and the activity that gets its clicks.
 */
public abstract class WarningBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkFirst;

    @NonNull
    public final CheckBox checkFourth;

    @NonNull
    public final CheckBox checkSecond;

    @NonNull
    public final CheckBox checkThird;

    /**
     * null until setActivity is called. While it is null, the six click views carry no listener.
     */
    @Bindable
    protected ClickHandler mActivity;

    /**
     * The parameter order is checkFirst, checkFourth, checkSecond, checkThird, and the Impl passes
     * slots 7 to 10 in that order.
     */
    protected WarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkFirst, CheckBox checkFourth, CheckBox checkSecond, CheckBox checkThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkFirst = checkFirst;
        this.checkFourth = checkFourth;
        this.checkSecond = checkSecond;
        this.checkThird = checkThird;
    }

    public abstract void setActivity(@Nullable ClickHandler activity);
}
