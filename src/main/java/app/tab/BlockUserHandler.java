/*
 * Blocks the user behind one talk once the confirm dialog is accepted. onConfirm sends the talk's
 * uid to the dismiss-user API, and BlockUserResultCallback reads this handler's fields to finish
 * the job.
 */
package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import action.ConfirmAction;

class BlockUserHandler implements ConfirmAction {
    final TalkListFragment fragment;
    final TalkListResponse.TalkDto talk;

    BlockUserHandler(TalkListFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onConfirm() {
        AppUtil.apiService.updateDismissUser(
                talk.uid,
                new BlockUserResultCallback(this, fragment.context));
    }
}
