/*
 * Handles the reply to a chat message sent from the talk list. On success it stores the new point
 * balance and the last message, and saves the chat locally when the reply holds exactly one
 * channel. On failure it maps the reply's code and desc to a recharge dialog, a toast or the
 * profile screen. Code 600 also requests a new auth through ReauthResult.
 */
package app.tab;

import android.content.Context;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.model.SendChatResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import db.Session;

import java.util.List;

class SendChatResult extends ApiClient.ResponseCallback<SendChatResponse> {
    final SendChatAction action;
    final String message;

    SendChatResult(SendChatAction action, Context context, String message) {
        super(context);
        this.action = action;
        this.message = message;
    }

    @Override
    public void onResult(boolean result, SendChatResponse response) {
        if (result) {
            ViewUtils.showToastResource(R.string.send_chat_success);
            AppUtil.prefs.setPoint(response.afterPoint);
            AppUtil.prefs.setLastMessage(message);

            List<SendChatResponse.ChannelResponse> channelResponseList = response.channelResponseList;
            if (null != channelResponseList) {
                // With zero or several channels nothing is saved locally; only a single channel's
                // id is paired with the talk, the send date and the message.
                if (channelResponseList.size() == 1) {
                    Session.saveChat(ChatEntry.getEnty(action.talk, response.channelResponseList.get(0).channelId, response.sendDate, message));
                }
            }
        } else {
            // The checks run in order and only the first match acts; for example, code 400 with
            // any other desc falls through to the generic fail toast.
            if (null != response && response.responseMsgCode == 402) {
                action.fragment.showRechargeDialog();
            } else if (null != response && "blocked".equalsIgnoreCase(response.desc)) {
                ViewUtils.showToast(action.talk.nickname + AppUtil.appContext.getString(R.string.send_chat_blocked));
            } else if (null != response && response.responseMsgCode == 400 && "Profile Info is null".equals(response.desc)) {
                ViewUtils.showToastResource(R.string.input_profile);
                IntentUtils.startActivity(ProfileInputScreen.class);
            } else {
                ViewUtils.showToastResource(R.string.send_chat_fail);
            }

            // Runs apart from the chain above, so a 600 reply first shows the generic fail toast
            // and then starts reauthentication.
            if (null != response && response.responseMsgCode == 600) {
                AppUtil.apiService.requestAuth(new ReauthResult(this));
            }
        }
    }
}
