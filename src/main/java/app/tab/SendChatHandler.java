/*
 * Sends a first message to a talk's owner from the action sheet's input. The text passes through
 * WordFilter, and the same filtered text is handed to SendChatResultCallback, so the saved copy
 * matches what was sent.
 */
package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.WordFilter;

import action.InputAction;

class SendChatHandler implements InputAction {
    final TalkListFragment fragment;
    final TalkListResponse.TalkDto talk;

    SendChatHandler(TalkListFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onInput(String input) {
        String filtered = WordFilter.filter(input);
        AppUtil.apiService.sendNewMessage(talk.uid, 0,
                filtered,
                new SendChatResultCallback(this, fragment.context, filtered));
    }
}
