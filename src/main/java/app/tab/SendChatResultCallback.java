/*
 * Handles the answer to a message sent from the talk list. On success, it stores the new point
 * balance and the last message, and saves a local chat entry when the reply lists exactly one
 * channel. On failure, it picks one toast or screen from the response code or description, and
 * code 600 also starts re-authentication through ReauthCallback.
 */
package app.tab;

import android.content.Context;
import android.util.Log;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.model.SendChatResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import db.Session;

class SendChatResultCallback extends ApiClient.ResponseCallback<SendChatResponse> {
    final SendChatHandler handler;
    /**
     * The filtered text that was actually sent; it is stored as the last message and as the
     * entry's body.
     */
    final String message;

    SendChatResultCallback(SendChatHandler handler, Context context, String message) {
        super(context);
        this.handler = handler;
        this.message = message;
    }

    @Override
    public void onResult(boolean success, SendChatResponse response) {
        if (success) {
            ViewUtils.showToastResource(R.string.send_chat_success);
            AppUtil.prefs.setPoint(response.afterPoint);
            AppUtil.prefs.setLastMessage(message);

            // Store the entry locally only when exactly one channel was created.
            if (response.channelResponseList != null &&
                    response.channelResponseList.size() == 1) {
                ChatEntry entry = ChatEntry.getEnty(
                        handler.talk,
                        response.channelResponseList.get(0).channelId,
                        response.sendDate,
                        message);

                Session.saveChat(entry);
            }
        } else {
            // The checks run in order and only the first match acts. For example, a reply with
            // code 402 and desc "blocked" opens only the recharge dialog.
            if (response != null && response.responseMsgCode == 402) {
                handler.fragment.showRechargeDialog();
            } else if (response != null && "blocked".equalsIgnoreCase(response.desc)) {
                ViewUtils.showToast(handler.talk.nickname + AppUtil.appContext.getString(R.string.send_chat_blocked));
            } else if (response != null && response.responseMsgCode == 400 &&
                    "Profile Info is null".equals(response.desc)) {
                ViewUtils.showToastResource(R.string.input_profile);
                IntentUtils.startActivity(ProfileInputScreen.class);
            } else {
                ViewUtils.showToastResource(R.string.send_chat_fail);
            }

            // This check runs after the chain above, so a reply with code 600 first shows the
            // generic failure toast and then requests authentication.
            if (response != null && response.responseMsgCode == 600) {
                Log.d("======", "auth token 600 재인증 ");
                AppUtil.apiService.requestAuth(new ReauthCallback(this));
            }
        }
    }
}
