/*
 * Handles the re-authentication that SendChatResultCallback starts after a send fails with code
 * 600. A successful answer whose profile is blocked, or a failed answer with code 406, clears the
 * session and opens PenaltyScreen as a new task. Otherwise the returned profile is saved, and the
 * token too when one is present. The failed send is not retried here.
 */
package app.tab;

import android.util.Log;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

class ReauthCallback extends ApiClient.ResponseCallback<AuthResponse> {
    final SendChatResultCallback callback;

    ReauthCallback(SendChatResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, AuthResponse auth) {
        if (success) {
            if (auth.userProfile.isBlock) {
                ViewUtils.showToastResource(R.string.penalty_basic);
                AppUtil.prefs.clearSession();
                IntentUtils.startActivityNewTask(PenaltyScreen.class);
            } else {
                AppUtil.prefs.saveUserProfile(auth);
                String token = auth.token;
                // A null token leaves the stored token unchanged.
                if (token != null) {
                    AppUtil.prefs.saveToken(token);
                    Log.d("=======", "auth 600이후 auth token : ***");
                }
            }
        } else {
            if (auth != null && auth.responseMsgCode == 406) {
                ViewUtils.showToastResource(R.string.penalty_basic);
                AppUtil.prefs.clearSession();
                IntentUtils.startActivityNewTask(PenaltyScreen.class);
            }
        }
    }
}
