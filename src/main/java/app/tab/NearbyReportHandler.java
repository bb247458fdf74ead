/*
 * Reports a talk from the list after the confirm dialog, sending its uid, nickname and a report
 * line; NearbyReportResultCallback handles the answer.
 */
package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import action.ConfirmAction;

class NearbyReportHandler implements ConfirmAction {
    final TalkListFragment fragment;
    final TalkListResponse.TalkDto talk;

    NearbyReportHandler(TalkListFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onConfirm() {
        // The title plus a fixed suffix, which differs from the suffix ReportHandler uses.
        String report = talk.title + " : 주변에서 유저신고";
        AppUtil.apiService.reportChat(
                talk.uid,
                talk.nickname,
                report,
                new NearbyReportResultCallback(this));
    }
}
