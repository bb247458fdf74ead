package base;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chat.ychat.api.ApiClient;

/**
 * Base of the Talk and Around tabs: createView builds the view, then the first page loads; each
 * page's reply reaches onListResult; onShow runs whenever the tab shows again.
 */
public abstract class BaseListFragment<T> extends NotificationItemBindingBase {

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void loadData();

    public abstract void onListResult(boolean success, T response);

    @Override
    public View init(LayoutInflater inflater, @Nullable ViewGroup container) {
        return createView(inflater, container);
    }

    @Override
    public void layout() {
        // The first page loads each time the view is created, because layout runs from
        // onViewCreated.
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on the first resume, right after the view is built and the first load is
        // requested.
        onShow();
    }

    protected void onShow() {
    }

    /** A request callback that hands the reply to onListResult, with the progress shown. */
    public ApiClient.ResponseCallback<T> getCallback() {
        return new ApiClient.ResponseCallback<T>(getActivity()) {
            @Override
            public void onResult(boolean hasData, T response) {
                // Replies that arrive after the fragment is detached are dropped.
                if (isAdded()) onListResult(hasData, response);
            }
        };
    }

    public void applyTextColor(ColorStateList colors, TextView... views) {
        for (TextView view : views) view.setTextColor(colors);
    }
}
