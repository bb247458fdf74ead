package com.chat.ychat.chat;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.ViewUtils;

import app.binding.CheckBoxListBaseBinding;
import base.BaseActivity;

/**
 * The settings: each is kept on the device; the talk refresh is also sent to the backend, and
 * falls back when the backend refuses it.
 */
public class SettingsActivity extends BaseActivity {
    private CheckBoxListBaseBinding binding;

    @Override
    public void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        binding.setViewModel(this);
    }

    @Override
    public void loadContent() {
        binding.firstCheckBox.setChecked(AppUtil.prefs.isChatEnabled());
        binding.secondCheckBox.setChecked(AppUtil.prefs.isTalkRefresh());
    }

    @Override
    public void onViewClick(int id) {
        if (id == R.id.chkChatFirst) {
            // The chat setting is kept on the device only; there is no backend call.
            AppUtil.prefs.setChatEnabled(binding.firstCheckBox.isChecked());
        } else if (id == R.id.chkTalkRefresh) {
            // The checkbox already shows the new state. A refusal flips it back and leaves the
            // stored value as it was.
            final boolean refresh = binding.secondCheckBox.isChecked();
            AppUtil.apiService.updateSetting(refresh, new ApiClient.ResponseCallback<AccountResponse>(activity) {
                @Override
                public void onResult(boolean hasData, AccountResponse response) {
                    if (hasData) {
                        // Stored on the device only after the backend accepts it.
                        AppUtil.prefs.setTalkRefresh(refresh);
                    } else {
                        binding.secondCheckBox.setChecked(!refresh);
                        ViewUtils.showToastResource(R.string.setting_fail);
                    }
                }
            });
        }
    }
}
