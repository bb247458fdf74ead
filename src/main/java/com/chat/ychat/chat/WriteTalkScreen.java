package com.chat.ychat.chat;

import android.graphics.BitmapFactory;

import androidx.databinding.DataBindingUtil;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.TalkResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.ImagePickerUtils;
import com.chat.ychat.util.ViewUtils;

import java.util.List;

import app.binding.FormBinding;
import base.BaseActivity;

/**
 * Writing a talk: its title and, if picked, a photo, sent through the talk create and upload
 * calls.
 */
public class WriteTalkScreen extends BaseActivity {
    private FormBinding binding;
    /**
     * Null when no photo is picked; otherwise [full image, thumbnail] from the picker.
     */
    private List<byte[]> photo;

    @Override
    public void init() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_write_talk);
        binding.setClickHandler(this);
    }

    @Override
    public void loadContent() {
        binding.secondText.setText(AppUtil.prefs.getNickname());
    }

    @Override
    public void onViewClick(int id) {
        switch (id) {
            case R.id.btnBack:
            case R.id.btnCancel:
                finish();
                break;
            case R.id.imgTalkPhoto:
            case R.id.btnGallery:
                ImagePickerUtils.pickImage(this, false, new ImagePickerUtils.ImagePickerCallback() {
                    @Override
                    public void onPathSelected(String imagePath) {
                    }

                    @Override
                    public void onImagesSelected(String imagePath, List<byte[]> images) {
                        if (images == null || images.size() != 2) {
                            ViewUtils.showToastResource(R.string.profile_image_fail);
                            return;
                        }
                        // Kept until write(); picking again replaces it.
                        photo = images;
                        binding.secondImage.setImageBitmap(BitmapFactory.decodeByteArray(images.get(1), 0, images.get(1).length));
                    }
                });
                break;
            case R.id.btnDeletePhoto:
                photo = null;
                binding.secondImage.setImageResource(R.drawable.ic_picture);
                break;
            case R.id.btnWrite:
                write();
                break;
        }
    }

    private void write() {
        // The title is trimmed, so a title of only spaces is refused.
        String title = binding.editText.getText().toString().trim();
        if (title.isEmpty()) {
            ViewUtils.showToastResource(R.string.input_talk);
            return;
        }
        AppUtil.apiService.createTalk(title, new ApiClient.ResponseCallback<TalkResponse>(activity) {
            @Override
            public void onResult(boolean hasData, TalkResponse response) {
                if (!hasData) {
                    ViewUtils.showToastResource(R.string.write_talk_fail);
                    return;
                }
                // The reply's afterPoint replaces the stored point balance before any upload
                // starts.
                AppUtil.prefs.setPoint(response.afterPoint);
                if (photo == null) {
                    written();
                    return;
                }
                // Upload results are not checked. written() runs after both calls whether or not
                // they succeed, because the talk already exists by then.
                AppUtil.apiService.uploadTalkImage(photo.get(0), new ApiClient.ResponseCallback<AccountResponse>(activity) {
                    @Override
                    public void onResult(boolean hasData, AccountResponse response) {
                        AppUtil.apiService.uploadTalkThumbImage(photo.get(1), new ApiClient.ResponseCallback<AccountResponse>(activity) {
                            @Override
                            public void onResult(boolean hasData, AccountResponse response) {
                                written();
                            }
                        });
                    }
                });
            }
        });
    }

    private void written() {
        ViewUtils.showToastResource(R.string.write_talk_success);
        finish();
    }
}
