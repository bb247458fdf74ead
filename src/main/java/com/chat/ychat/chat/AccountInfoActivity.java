/*
 * Shows an account information screen whose content area starts with the user manual text, and
 * routes each click by view id. Back closes the screen. Retire asks for confirmation and then
 * deletes the profile through the API service. The remaining buttons either swap the content text
 * or open WebViewActivity with a terms URL. A successful deletion clears both the in-memory
 * session and the stored session before SessionExpiredScreen is started as a new task, while a
 * failure only shows a toast.
 */
package com.chat.ychat.chat;

import android.graphics.Color;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import action.ConfirmAction;

import app.binding.AccountInfoBinding;

import base.BaseActivity;

import db.Session;

import dialog.ConfirmDialogFactory;

public class AccountInfoActivity extends BaseActivity {

    /**
     * Assigned only in init; loadContent and onViewClick both dereference it, so they rely on init
     * having run first.
     */
    private AccountInfoBinding binding;

    @Override
    public void init() {
        // Inflates the layout and hands this activity to it as the item variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more8_info);
        binding.setItem(this);
    }

    @Override
    public void loadContent() {
        binding.txtContent.setText(R.string.user_manual);
    }

    @Override
    public void onViewClick(int id) {
        if(R.id.btnBack==id) {
            finish();
        } else if(R.id.btnRetire==id) {
            // The delete request is issued only from onConfirm, so a dialog that is never
            // confirmed sends nothing.
            ConfirmDialogFactory.create(context).setConfirmAction(
                new ConfirmAction() {
                    @Override
                    public void onConfirm() {
                        AppUtil.apiService.deleteProfile(
                            new ApiClient.ResponseCallback<AccountResponse>() {
                                @Override
                                public void onResult(boolean success, AccountResponse response) {
                                    if(success) {
                                        ViewUtils.showToastResource(
                                            R.string.deactivate_success
                                        );
                                        // Both the Session store and the saved preference session
                                        // are cleared before leaving, so the next screen starts
                                        // with no session state.
                                        Session.clear();
                                        AppUtil.prefs.clearSession();

                                        IntentUtils.startActivityNewTask(
                                            SessionExpiredScreen.class
                                        );

                                    }
                                    else {
                                        // On failure nothing is cleared, and the user stays on
                                        // this screen with the session left as it was.
                                        ViewUtils.showToastResource(
                                            R.string.deactivate_fail
                                        );
                                    }
                                }
                            }
                        );

                    }
                }).show();

        } else {

            // Every id other than back and retire reaches this reset, including the three terms
            // buttons that then leave the screen. txtFirst, txtSecond and txtFourth are all set to
            // gray first.
            int colorGray = Color.parseColor("#eeeeee");

            setViewsBackground(
                    colorGray,
                    binding.txtFirst,
                    binding.txtSecond,
                    binding.txtFourth
            );

            // An id that matches no case leaves all three views gray and changes nothing else.
            switch(id) {
                case R.id.btnAppDesc: {
                    binding.txtContent.setText(R.string.user_manual);
                    // Only the description button restores txtFirst to white after the reset, so
                    // txtFirst alone stands out from the other two views.
                    setViewsBackground(Color.parseColor("#ffffff"), binding.txtFirst);
                    return;
                }
                case R.id.btnTermsPrivacy: {
                    // The extra passed here is the resolved URL string itself, not a key, unlike
                    // the extras ManualActivity sends to TermsWebActivity.
                    IntentUtils.startActivityWithExtra(
                            WebViewActivity.class, getString(R.string.terms_privacy_url)
                    );
                    return;
                }
                case R.id.btnTermsService: {
                    IntentUtils.startActivityWithExtra(
                            WebViewActivity.class, getString(R.string.terms_service_url));
                    return;
                }
                case R.id.btnTermsLocation: {
                    IntentUtils.startActivityWithExtra(
                            WebViewActivity.class, getString(R.string.terms_location_url));
                    return;
                }
            }
        }

    }
}
