/*
 * Sends a report for one talk once the confirm dialog is accepted, using its uid, its nickname and
 * its title plus a fixed suffix as the report text; ReportResultCallback handles the answer.
 */
package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import action.ConfirmAction;

class ReportHandler implements ConfirmAction {
    final TalkListFragment fragment;
    final TalkListResponse.TalkDto talk;

    ReportHandler(TalkListFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onConfirm() {
        String report = talk.title + " : 주변에서 신고";
        AppUtil.apiService.reportChat(
                talk.uid,
                talk.nickname,
                report,
                new ReportResultCallback(this));
    }
}
