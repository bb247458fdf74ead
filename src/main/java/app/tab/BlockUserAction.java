/*
 * Confirm handler that asks the server to block the talk's author by uid, and hands
 * BlockUserResult the fragment's context so the outcome is reported there.
 */
package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import action.ConfirmAction;

class BlockUserAction implements ConfirmAction {
    final TalkFragment fragment;
    final TalkListResponse.TalkDto talk;

    BlockUserAction(TalkFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onConfirm() {
        AppUtil.apiService.updateDismissUser(this.talk.uid, new BlockUserResult(this, fragment.context));
    }
}
