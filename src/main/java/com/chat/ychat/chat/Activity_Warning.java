/*
 * Terms-agreement screen shown until the user has agreed. OK stores the agreement in prefs and
 * replaces this screen with SessionExpiredScreen only when all four checkboxes are ticked;
 * otherwise a toast keeps the user here. The four text links open the individual terms, two as
 * text screens and two as web screens, each chosen by the string extra passed along.
 */
package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import databinding.WarningBinding;

import base.BaseActivity;

public class Activity_Warning extends BaseActivity {
    private WarningBinding binding;
    private String regionCode;
    private StringBuilder termsBuilder = new StringBuilder();

    @Override
    public void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_warning);
        binding.setActivity(this);

        regionCode = getRegionCode();
    }

    @Override
    public void onViewClick(int id) {
        switch (id) {
            case R.id.btnCancel:
                // Cancel closes the screen without storing agreement, so Activity_Intro routes
                // here again on the next launch.
                finish();
                break;
            case R.id.btnOk:
                // All four boxes are required; the stored flag is what Activity_Intro checks to
                // skip this screen later.
                if (binding.checkFirst.isChecked() && binding.checkThird.isChecked() && binding.checkFourth.isChecked() && binding.checkSecond.isChecked()) {
                    AppUtil.prefs.setAgreedTerms(true);
                    IntentUtils.finishAndStartActivity(activity, SessionExpiredScreen.class);
                } else {
                    ViewUtils.showToast("모든 약관에 동의해야 합니다.");
                }
                break;
            case R.id.txtService:
				IntentUtils.startActivityWithExtra(TermsTextActivity.class, "service");
                break;
            case R.id.txtPrivacy:
				IntentUtils.startActivityWithExtra(TermsWebActivity.class, "TERMS_PRIVATE");
                break;
            case R.id.txtPersonal:
				IntentUtils.startActivityWithExtra(TermsWebActivity.class, "TERMS_PERSONAL");
                break;
            case R.id.txtLocation:
				IntentUtils.startActivityWithExtra(TermsTextActivity.class, "location");
                break;
        }
    }

    @Override
    public void onReady() {

    }
}
