package com.chat.ychat.chat;

import android.widget.TextView;

import com.chat.ychat.ChatRoomActivity;
import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.FirebaseTokenHelper;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import base.BaseActivity;
import listener.TokenCallback;

/**
 * The sign-in screen: opened after the terms consent, on an expired session and after the account
 * is deleted. It gets the user's uid from Firebase and signs in with the app's backend, then opens
 * the profile form or, with a profile, the main screen.
 */
public class SessionExpiredScreen extends BaseActivity {
    private TextView txtStatus;

    @Override
    public void init() {
        setContentView(R.layout.activity_session_expired);
        txtStatus = findViewById(R.id.txtStatus);
    }

    @Override
    public void onReady() {
        FirebaseTokenHelper.fetchIdToken(activity, new TokenCallback() {
            @Override
            public void onResult(boolean success, String uid) {
                if (!success) {
                    txtStatus.setText(R.string.sign_in_fail);
                    return;
                }
                // The uid is saved first because requestAuth() takes no uid argument.
                AppUtil.prefs.saveUserId(uid);
                requestAuth();
            }
        });
    }

    private void requestAuth() {
        AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>(activity) {
            @Override
            public void onResult(boolean hasData, AuthResponse response) {
                // A blocked profile is never saved, even when the reply carries data.
                if (hasData && !response.userProfile.isBlock) {
                    AppUtil.prefs.saveUserProfile(response);
                    AppUtil.prefs.saveToken(response.token);
                    // An empty nickname means no profile yet, so the form opens before the main
                    // screen.
                    if (AppUtil.isEmpty(response.userProfile.nickname)) {
                        IntentUtils.finishAndStartActivity(activity, ProfileInputScreen.class);
                    } else {
                        txtStatus.setText(R.string.sign_in_done);
                        IntentUtils.finishAndStartActivity(activity, ChatRoomActivity.class);
                    }
                } else if (response != null && (response.responseMsgCode == 406
                        || response.userProfile != null && response.userProfile.isBlock)) {
                    // Code 406 or a block flag clears the session and opens PenaltyScreen in a new
                    // task. A null reply falls through to the failure text.
                    ViewUtils.showToastResource(R.string.penalty_basic);
                    AppUtil.prefs.clearSession();
                    IntentUtils.startActivityNewTask(PenaltyScreen.class);
                } else {
                    txtStatus.setText(R.string.sign_in_fail);
                }
            }
        });
    }
}
