package com.chat.ychat.chat;

import android.graphics.BitmapFactory;
import android.util.Base64;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.CaptchaEnty;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.ImagePickerUtils;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.ViewUtils;

import java.util.List;

import app.binding.RegisterFormBinding;
import base.BaseActivity;

/**
 * The profile form: photo, nickname, sex and age, behind a captcha. A saved profile goes back to
 * sign-in, which then goes on.
 */
public class ProfileInputScreen extends BaseActivity {
    private RegisterFormBinding binding;
    /**
     * Default when the stored profile has no age. The buttons never take it below 14 or above 99,
     * but a stored age outside that range is shown as it is.
     */
    private int age = 20;

    @Override
    public void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_input);
        binding.setModel(this);
    }

    @Override
    public void loadContent() {
        binding.nicknameEdit.setText(AppUtil.prefs.getUserProfile().nickname);
        // An age of zero or less counts as unset, so the default of 20 stays.
        if (AppUtil.prefs.getUserProfile().age > 0) age = AppUtil.prefs.getUserProfile().age;
        // Only gender 1 checks the woman button; any other value leaves it unchecked.
        binding.womanRadio.setChecked(AppUtil.prefs.getUserProfile().gender == 1);
        showAge();
        loadCaptcha();
    }

    private void showAge() {
        binding.moreText.setText(getString(R.string.profile_age, age));
    }

    private void loadCaptcha() {
        AppUtil.apiService.getCaptcha(new ApiClient.ResponseCallback<CaptchaEnty>(activity) {
            @Override
            public void onResult(boolean hasData, CaptchaEnty response) {
                if (hasData) {
                    // A failed request leaves the previous captcha picture in place.
                    byte[] png = Base64.decode(response.captchaImage, Base64.DEFAULT);
                    binding.captchaImage.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
                }
            }
        });
    }

    @Override
    public void onViewClick(int id) {
        switch (id) {
            case R.id.imgProfile:
                pickPhoto();
                break;
            case R.id.btnDeletePhoto:
                AppUtil.apiService.deleteProfileImage(new ApiClient.ResponseCallback<AccountResponse>(activity) {
                    @Override
                    public void onResult(boolean hasData, AccountResponse response) {
                        if (hasData) binding.leftImage.setImageResource(R.drawable.profile_empty);
                    }
                });
                break;
            case R.id.btnAgeDown:
                if (age > 14) age--;
                showAge();
                break;
            case R.id.btnAgeUp:
                if (age < 99) age++;
                showAge();
                break;
            case R.id.txtCaptchaRefresh:
                loadCaptcha();
                break;
            case R.id.txtSubmit:
                submit();
                break;
        }
    }

    private void pickPhoto() {
        ImagePickerUtils.pickImage(this, false, new ImagePickerUtils.ImagePickerCallback() {
            @Override
            public void onPathSelected(String imagePath) {
            }

            @Override
            public void onImagesSelected(String imagePath, List<byte[]> images) {
                // The picker list is read as [full image, thumbnail]. Any count other than two is
                // refused before anything is uploaded.
                if (images == null || images.size() != 2) {
                    ViewUtils.showToastResource(R.string.profile_image_fail);
                    return;
                }
                final byte[] thumb = images.get(1);
                // The thumbnail is sent only after the full image is accepted, so a refused full
                // upload never sends it.
                AppUtil.apiService.uploadProfileImage(images.get(0), new ApiClient.ResponseCallback<AccountResponse>(activity) {
                    @Override
                    public void onResult(boolean hasData, AccountResponse response) {
                        if (!hasData) {
                            ViewUtils.showToastResource(R.string.profile_image_fail);
                            return;
                        }
                        AppUtil.apiService.uploadProfileThumbImage(thumb, new ApiClient.ResponseCallback<AccountResponse>(activity) {
                            @Override
                            public void onResult(boolean hasData, AccountResponse response) {
                                if (hasData) {
                                    // The preview is decoded from the local thumbnail bytes that
                                    // were just uploaded.
                                    binding.leftImage.setImageBitmap(BitmapFactory.decodeByteArray(thumb, 0, thumb.length));
                                } else {
                                    ViewUtils.showToastResource(R.string.profile_image_fail);
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    /** Sends the captcha answer, then the profile; either refusal leaves the profile unsaved. */
    private void submit() {
        // The nickname is trimmed, so a nickname of only spaces counts as empty.
        final String nickname = binding.nicknameEdit.getText().toString().trim();
        if (nickname.isEmpty()) {
            ViewUtils.showToastResource(R.string.input_nickname);
            return;
        }
        AppUtil.apiService.submitCaptchaAnswer(binding.captchaEdit.getText().toString().trim(),
                new ApiClient.ResponseCallback<AccountResponse>(activity) {
                    @Override
                    public void onResult(boolean hasData, AccountResponse response) {
                        if (!hasData) {
                            ViewUtils.showToastResource(R.string.captcha_fail);
                            // A wrong answer fetches a new captcha, so the next try is against a
                            // fresh picture.
                            loadCaptcha();
                            return;
                        }
                        saveProfile(nickname);
                    }
                });
    }

    private void saveProfile(String nickname) {
        // Written as 1 or 0, the same encoding loadContent() reads back.
        int gender = binding.womanRadio.isChecked() ? 1 : 0;
        AppUtil.apiService.updateProfile(gender, nickname, age, "", new ApiClient.ResponseCallback<AccountResponse>(activity) {
            @Override
            public void onResult(boolean hasData, AccountResponse response) {
                if (hasData) {
                    // Sign-in runs again. With the nickname now set, it opens the main screen
                    // instead of this form.
                    IntentUtils.finishAndStartActivity(activity, SessionExpiredScreen.class);
                } else {
                    ViewUtils.showToastResource(R.string.input_profile);
                }
            }
        });
    }
}
