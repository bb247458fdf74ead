/*
 * On success, stores the talk's uid and title in ReportedTalkStore, which onListResult uses to
 * hide reported talks, and then reloads from page 1; on failure, only a toast is shown.
 */
package app.tab;

import android.util.Log;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.ViewUtils;

import store.ReportedTalkStore;

class ReportResultCallback extends ApiClient.ResponseCallback<AccountResponse> {
    final ReportHandler handler;

    ReportResultCallback(ReportHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean success, AccountResponse response) {
        if (success) {
            ViewUtils.showToastResource(R.string.report_accept_success);
            // The insert sits inside the log call, so deleting this line would also drop the
            // stored record.
            Log.d("========", "resultId = " + ReportedTalkStore.insert(handler.talk.uid, handler.talk.title));
            handler.fragment.pageNo = 1;
            handler.fragment.loadData();
        } else {
            ViewUtils.showToastResource(R.string.report_accept_fail);
        }
    }
}
