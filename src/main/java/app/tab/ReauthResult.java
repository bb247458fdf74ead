/*
 * Handles the fresh auth response that SendChatResult requests after a 600 reply. A blocked
 * profile, or a failure with code 406, clears the session and opens the penalty screen. Otherwise
 * the profile and any returned token are stored.
 */
package app.tab;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

class ReauthResult extends ApiClient.ResponseCallback<AuthResponse> {
    final SendChatResult result;

    ReauthResult(SendChatResult result) {
        super();
        this.result = result;
    }

    @Override
    public void onResult(boolean result, AuthResponse auth) {
        if (result) {
            if (auth.userProfile.isBlock) {
                ViewUtils.showToastResource(R.string.penalty_basic);
                AppUtil.prefs.clearSession();
                IntentUtils.startActivityNewTask(PenaltyScreen.class);
            } else {
                AppUtil.prefs.saveUserProfile(auth);
                String token = auth.token;
                // A null token keeps the token already stored, and the chat message is not resent
                // after this refresh.
                if (token != null) {
                    AppUtil.prefs.saveToken(token);
                }
            }
        } else {
            if (null != auth && auth.responseMsgCode == 406) {
                ViewUtils.showToastResource(R.string.penalty_basic);
                AppUtil.prefs.clearSession();
                IntentUtils.startActivityNewTask(PenaltyScreen.class);
            }
        }
    }
}
