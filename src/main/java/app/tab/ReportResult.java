/*
 * Callback for a report request. On success it records the talk's uid and title in
 * ReportedTalkStore and reloads the first page; on failure it only shows a toast.
 */
package app.tab;

import android.util.Log;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.ViewUtils;

import store.ReportedTalkStore;

class ReportResult extends ApiClient.ResponseCallback<AccountResponse> {
    final ReportAction action;

    ReportResult(ReportAction action) {
        super();
        this.action = action;
    }

    @Override
    public void onResult(boolean result, AccountResponse response) {
        if (result) {
            ViewUtils.showToastResource(R.string.report_accept_success);
            long resultId = ReportedTalkStore.insert(action.talk.uid, action.talk.title);
            Log.d("========", "resultId = " + resultId);
            // Reloading from page 1 runs the stored-report filter in onListResult again, so the
            // talk just reported is dropped from the rebuilt list.
            action.fragment.page = 1;
            action.fragment.loadData();
        } else {
            ViewUtils.showToastResource(R.string.report_accept_fail);
        }
    }
}
