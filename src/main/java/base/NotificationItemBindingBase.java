package base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.handler.ClickHandler;

/**
 * Base of the Chat and More tabs: init builds the view, layout fills it, each time the tab is
 * shown; a click on a bound view reaches onViewClick by view id.
 */
public abstract class NotificationItemBindingBase extends Fragment implements ClickHandler {
    public Context context;

    public abstract View init(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void layout();

    public abstract void onViewClick(int id);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // getColorInt and getColorList use this context, so they need the fragment attached first.
        this.context = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // savedInstanceState is not passed on. init gets only the inflater and the container.
        return init(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs for every new view, so a recreated view is filled again.
        layout();
    }

    /** Shows the tab's content anew. */
    protected void onRefresh() {
    }

    @Override
    public void onClick(View view) {
        // Subclasses get only the view id, not the view.
        onViewClick(view.getId());
    }

    public int getColorInt(int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public ColorStateList getColorList(int colorRes) {
        return ContextCompat.getColorStateList(context, colorRes);
    }
}
