package app.tab;

import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.WordFilter;

import action.InputAction;

/**
 * Sends the first message to a talk's poster from the talk sheet.
 */
class SendChatAction implements InputAction {
    final TalkFragment fragment;
    final TalkListResponse.TalkDto talk;

    SendChatAction(TalkFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onInput(String text) {
        // The filtered text, not the raw input, is both sent and handed to SendChatResult, so the
        // callback sees exactly what was sent.
        String filtered = WordFilter.filter(text);
        AppUtil.apiService.sendNewMessage(talk.uid, 0, filtered, new SendChatResult(this, fragment.context, filtered));
    }
}
