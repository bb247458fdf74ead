package app.tab;

import com.chat.ychat.model.TalkListResponse;

import action.ConfirmAction;
import store.ReportedTalkStore;

/**
 * Hides a talk on this device and shows the list without it.
 */
class HideTalkAction implements ConfirmAction {
    final TalkFragment fragment;
    final TalkListResponse.TalkDto talk;

    HideTalkAction(TalkFragment fragment, TalkListResponse.TalkDto talk) {
        this.fragment = fragment;
        this.talk = talk;
    }

    @Override
    public void onConfirm() {
        ReportedTalkStore.insert(talk.uid, talk.title);
        // The page is reset to 1 after the talk is stored, so loadData reloads from the first
        // page.
        fragment.page = 1;
        fragment.loadData();
    }
}
