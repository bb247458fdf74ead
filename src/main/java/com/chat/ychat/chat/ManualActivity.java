/*
 * Shows a manual screen whose text is read line by line from the manual.txt asset. It handles back
 * and account deactivation the same way AccountInfoActivity does. The terms buttons open
 * TermsWebActivity with an uppercase key or TermsTextActivity with a lowercase type, and those
 * activities match the strings exactly against their own cases.
 */
package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import action.ConfirmAction;

import app.binding.LogoBaseBinding;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import base.BaseActivity;

import db.Session;

import dialog.ConfirmDialogFactory;

public class ManualActivity extends BaseActivity {

  private LogoBaseBinding binding;
  /**
   * This field is never cleared here, so each loadContent call appends to whatever text is already
   * there.
   */
  private StringBuilder manualText = new StringBuilder();

  @Override
  public void init() {
     binding = DataBindingUtil.setContentView(this, R.layout.activity_more8_info_new);
     binding.setItem(this);
  }

  @Override
  public void loadContent() {
    BufferedReader reader = null;

    try {
      // Without an explicit charset, InputStreamReader uses the platform default, which is UTF-8
      // on Android.
      reader = new BufferedReader(new InputStreamReader(getAssets().open("manual.txt")));

      String mLine;
      while ((mLine = reader.readLine()) != null) {
        // readLine strips line terminators, so '\n' is added back after each line. For example, a
        // file holding "a\r\nb" becomes "a\nb\n", which ends with a trailing newline.
        manualText.append(mLine).append('\n');
      }
    } catch (IOException e) {
      // A read error is only printed, and any lines read before it are still shown below. If the
      // asset fails to open, the text is left empty.
      e.printStackTrace();

    } finally {
      // reader is still null if open threw, so the null check skips the close; a failure during
      // close is ignored.
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException e) {

        }
      }
    }
    // The StringBuilder itself is passed as a CharSequence, so the view shows its contents as they
    // are at this point.
    binding.txtContent.setText(manualText);
  }

  @Override
  public void onViewClick(int id) {
    if(R.id.btnBack==id) {
      finish();
    } else if(R.id.btnRetire==id) {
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
                                Session.clear();
                                AppUtil.prefs.clearSession();

                                IntentUtils.startActivityNewTask(
                                        SessionExpiredScreen.class
                                );

                              }
                              else {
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
      switch(id) {
        // "TERMS_PRIVATE" and "TERMS_PERSONAL" must match the case labels in
        // TermsWebActivity.loadContent character for character.
        case R.id.btnTermsPrivacy: {
          IntentUtils.startActivityWithExtra(
                  TermsWebActivity.class, "TERMS_PRIVATE"
          );
          return;
        }
        case R.id.btnTermsService: {
          // "service" and "location" are matched against TermsTextActivity's branches with
          // case-sensitive equals.
          IntentUtils.startActivityWithExtra(
                  TermsTextActivity.class, "service");
          return;
        }
        case R.id.btnTermsPersonal: {
          IntentUtils.startActivityWithExtra(
                  TermsWebActivity.class, "TERMS_PERSONAL"
          );
          return;
        }
        case R.id.btnTermsLocation: {
          IntentUtils.startActivityWithExtra(
                  TermsTextActivity.class, "location");
          return;
        }
      }
    }
  }
}
