/*
 * Confirm handler that reports a talk to the server with its author's uid and nickname and a
 * reason made of the talk title plus a fixed suffix.
 */
package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import action.ConfirmAction;

class ReportAction implements ConfirmAction {
    final TalkFragment fragment;
    final TalkListResponse.TalkDto talk;

    ReportAction(TalkFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onConfirm() {
        String reason = this.talk.title + " : \ud1a0\ud06c\uc5d0\uc11c \uc2e0\uace0";
        AppUtil.apiService.reportChat(this.talk.uid, this.talk.nickname, reason, new ReportResult(this));
    }
}
