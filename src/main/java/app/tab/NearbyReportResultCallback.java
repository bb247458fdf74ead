/*
 * On success, records the reported talk and reloads the first page so the talk is filtered out; on
 * failure, only a toast is shown.
 */
package app.tab;

import android.util.Log;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.ViewUtils;

import store.ReportedTalkStore;

class NearbyReportResultCallback extends ApiClient.ResponseCallback<AccountResponse> {
    final NearbyReportHandler handler;

    NearbyReportResultCallback(NearbyReportHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onResult(boolean success, AccountResponse response) {
        if (success) {
            ViewUtils.showToastResource(R.string.report_accept_success);
            // The store insert runs inside the log call, so removing this line would also drop the
            // record that onListResult filters on.
            Log.d("========", "resultId = " + ReportedTalkStore.insert(handler.talk.uid, handler.talk.title));
            // Page 1 makes onListResult replace the list instead of appending.
            handler.fragment.pageNo = 1;
            handler.fragment.loadData();
        } else {
            ViewUtils.showToastResource(R.string.report_accept_fail);
        }
    }
}
