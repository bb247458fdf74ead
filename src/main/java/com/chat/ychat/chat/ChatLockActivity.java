/*
 * Lock-screen notice for an arriving chat. The window shows over the keyguard and turns the screen
 * on. It displays the sender's nickAge in a gender color and either a fixed arrival text or a
 * preview of the message. onResume and onPause keep AppUtil.isLockVisible true only while the
 * screen is in the foreground.
 */
package com.chat.ychat.chat;

import android.view.View;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import databinding.ChatLockBinding;

import com.chat.ychat.ChatRoomActivity;
import com.chat.ychat.R;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;

import base.BaseActivity;

public class ChatLockActivity extends BaseActivity {

    private ChatLockBinding binding;
    private ChatEntry chat;

    @Override
    public void init() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat3_lock_screen);
        binding.setItem(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppUtil.isLockVisible = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppUtil.isLockVisible = true;
    }

    @Override
    public void onClick(int viewId) {
        switch (viewId) {
            case R.id.btnClose:
                finish();
                break;

            case R.id.btnSee: {
                //메시지보기
                finish();
                // The menu and channelId values are stored through AppUtil.putValue before
                // ChatRoomActivity starts as a new task.
                AppUtil.putValue("menu", "chat");
                AppUtil.putValue("channelId", chat.channelId);
                IntentUtils.startActivityNewTask(ChatRoomActivity.class);
            }
            break;
        }
    }

    @Override
    public void updateView() {
        // chat is set only here, so btnSee depends on updateView() having run first.
        chat = (ChatEntry) getItem();
        binding.nickAgeText.setText(chat.nickAge);
        binding.nickAgeText.setTextColor(AppUtil.getGenderColor(chat.isMan()));

        // While the prefs flag is false, only the fixed text is shown. Otherwise type 0 shows the
        // message and hides the picture view, type 1 shows the picture label and the view, and any
        // other type leaves both as they are.
        if (!AppUtil.prefs.isMessageArrived()) {
            binding.messageText.setText("메세지가 도착했습니다.");
        } else {
            switch (chat.msgContentType) {
                case 0: {
                    binding.messageText.setText(chat.msg);
                    binding.pictureView.setVisibility(View.GONE);
                }
                break;

                case 1: {
                    binding.messageText.setText(R.string.picture);
                    binding.pictureView.setVisibility(View.VISIBLE);
                }
                break;
            }
        }
    }
}
