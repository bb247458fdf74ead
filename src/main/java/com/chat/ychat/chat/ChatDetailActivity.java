/*
 * Shows one chat channel. The message list is read from local Session storage, and new messages
 * are saved locally first and then sent through the API service. Broadcasts for this channel
 * refresh the screen, close it or show a toast. init() sets up the RecyclerView, the block buttons
 * and the receiver, and cancels the channel's notification. updateView() works out the distance
 * text, loads rows on a background task and then builds or updates the adapter. The chat field is
 * set in init() from getItem() and is read by the handlers below, so init() must run before any of
 * them.
 */
package com.chat.ychat.chat;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ChatBaseBinding;

import com.chat.ychat.R;
import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.model.ImageUploadResponse;
import com.chat.ychat.model.SendChatResponse;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.ImagePickerUtils;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.LocationUtils;
import com.chat.ychat.util.ViewUtils;
import com.chat.ychat.util.WordFilter;

import cz.msebera.android.httpclient.message.BasicNameValuePair;

import action.ConfirmAction;
import action.InputAction;
import action.ItemAction;

import java.util.List;

import decoration.ChatItemDecoration;

import base.BaseActivity;

import task.BackgroundTask;

import listener.ImageClickListener;

import adapter.ChatAdapter;

import db.Session;

import logging.Logger;

import dialog.ActionMenu;
import dialog.DialogBuilder;
import dialog.ProfileConfirmDialog;
import dialog.TalkActionSheet;

public class ChatDetailActivity extends BaseActivity {

    private ChatBaseBinding binding;
    /**
     * Channel shown on this screen. It is assigned in init() from getItem() and is dereferenced by
     * the receiver, both send paths, the menus and updateView().
     */
    private ChatEntry chat;
    /**
     * Created on the first list load by refreshChat() or updateView(). While it is null, both of
     * them query from lastId -1 instead of from the adapter's last chat id.
     */
    private ChatAdapter chatAdapter;
    private LinearLayoutManager layoutManager;

    private Handler handler;
    private ChatItemDecoration itemDecoration;

    /**
     * Registered in init() and unregistered in onDestroy(). ACTION_CHAT and ACTION_DELETE act only
     * when the broadcast's channelId matches this channel. ACTION_DISMISS shows its toast for a
     * broadcast from any channel.
     */
    BroadcastReceiver chatReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            switch (action) {
                case "com.chat.ychat.ACTION_CHAT": {
                    String channelId = intent.getStringExtra("channelId");
                    // Comparing from chat.channelId means a missing extra gives false from
                    // equals(null) instead of throwing.
                    if (chat.channelId.equals(channelId)) {
                        updateView();
                    }
                }
                break;

                case "com.chat.ychat.ACTION_DELETE": {
                    //상대방 채팅방 폭파
                    String channelId = intent.getStringExtra("channelId");
                    if (chat.channelId.equals(channelId)) {
                        ViewUtils.showToastResource(R.string.chat_deleted);
                        finish();
                    }
                }
                break;

                case "com.chat.ychat.ACTION_DISMISS": {
                    ViewUtils.showToastResource(R.string.opponent_blocked);
                }
                break;
            }
        }
    };

    /**
     * true shows btnMore and btnExtra and hides btnReport and btnBlock; false does the reverse.
     * init() calls it with the flag stored in prefs, and the block and unblock callbacks call it
     * afterwards.
     */
    private void setBlockButtons(boolean block) {
        if (block) {
            showViews(binding.btnMore, binding.btnExtra);
            hideViews(binding.btnReport, binding.btnBlock);
        } else {
            showViews(binding.btnReport, binding.btnBlock);
            hideViews(binding.btnMore, binding.btnExtra);
        }
    }

    /**
     * Opens PhotoViewerScreen with the two URLs passed as the extras small and big.
     */
    private ImageClickListener imageClickListener = new ImageClickListener() {
        @Override
        public void onImageClick(String smallUrl, String bigUrl) {
            IntentUtils.startActivityWithExtras(PhotoViewerScreen.class,
                    new BasicNameValuePair("small", smallUrl),
                    new BasicNameValuePair("big", bigUrl));
        }
    };

    //채팅방 리프레시 (목록만)
    final void refreshChat() {
        // Runs the query on the calling thread, unlike updateView(), which queries on a background
        // task. Only rows after the adapter's last chat id are requested once an adapter exists.
        int lastId = chatAdapter == null ? -1 : chatAdapter.getLastChatId();
        List<ChatEntry> list = Session.getChats(chat.channelId, lastId);
        // The first load creates and attaches the adapter. Later loads pass the rows queried after
        // lastId to updateList().
        if (chatAdapter == null) {
            chatAdapter = new ChatAdapter(context, imageClickListener, list, chat);
            binding.recyclerView.setAdapter(chatAdapter);
        } else {
            chatAdapter.updateList(list);
        }
        // Keeps the newest message in view after each reload.
        binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
    }

    //채팅 메시지 보내기
    private void sendMessage(int msgContentType, String message) {
        // The message is filtered, stored and shown before the network call, so the row appears at
        // once; the server reply may remove it again. Any exception thrown while building, saving
        // or sending is caught and only printed.
        try {
            message = WordFilter.filter(message);
            // Content type 0 comes from the send button with text; type 1 comes from pickImage()
            // with an uploaded image id.
            ChatEntry entry = ChatEntry.getEnty(chat, chat.channelId, msgContentType, message);
            // The returned local row id is what the 406 and missing-profile paths use to delete
            // the row from Session and from the adapter.
            int chatId = Session.saveChat(entry);
            refreshChat();
            AppUtil.apiService.sendMessage(chat.otherUid, msgContentType, message, new ApiClient.ResponseCallback<SendChatResponse>() {
                @Override
                public void onResult(boolean success, SendChatResponse response) {
                    // A 406 reply rejects the message, so the row saved above is removed from
                    // storage and from the list.
                    if (response != null && response.responseMsgCode == 406) {
                        ViewUtils.showToast(chat.nickname + getString(R.string.send_chat_blocked));
                        Session.deleteChat(chatId);
                        Logger.log("chatId", chatId);
                        chatAdapter.removeItem(chatId);

                    }else if (response != null && response.responseMsgCode == 400 && "Profile Info is null".equals(response.desc)) {
                        //프로필 미입력
                        ViewUtils.showToastResource(R.string.input_profile);
                        // On 400 with this exact desc, the row is deleted from storage and from
                        // the adapter, as for 406.
                        Session.deleteChat(chatId);
                        chatAdapter.removeItem(chatId);
                        IntentUtils.startActivity(ProfileInputScreen.class);
                    }

                    // 600 authtoken 값 만료시 auth2 = 다시 auth 호출
                    if(response != null && response.responseMsgCode == 600){
                        // Code 600 is checked separately from the branches above and triggers
                        // re-authentication only. The message that got the 600 is not sent again.
                        Log.d("======","auth token 600 재인증 ");
                        AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>() {
                            @Override
                            public void onResult(boolean success, AuthResponse authResponse) {

                                // On success, a blocked profile clears the session and opens
                                // PenaltyScreen as a new task, returning before anything is saved.
                                // Otherwise the profile is saved, and the token only when the
                                // reply carries one.
                                if (success) {
                                    //차단된 유저인지 검사
                                    if(authResponse.userProfile.isBlock) {
                                        ViewUtils.showToastResource(R.string.penalty_basic);
                                        AppUtil.prefs.clearSession();
                                        IntentUtils.startActivityNewTask(PenaltyScreen.class);
                                        return;
                                    }
                                    AppUtil.prefs.saveUserProfile(authResponse);
                                    if (authResponse.token != null) {
                                        AppUtil.prefs.saveToken(authResponse.token);
                                        Log.d("=======","auth 600이후 auth token saved");
                                    }

                                } else {
                                    //차단된 유저
                                    if (authResponse != null && authResponse.responseMsgCode == 406) {
                                        // A failed re-auth with code 406 ends the session the same
                                        // way as the blocked profile above. Any other failure is
                                        // silent.
                                        ViewUtils.showToastResource(R.string.penalty_basic);
                                        AppUtil.prefs.clearSession();
                                        IntentUtils.startActivityNewTask(PenaltyScreen.class);

                                    }
                                }
                            }
                        });
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // 로그 출력으로 에러 원인 확인
        }
    }

    /**
     * A viewId of llCamera asks the picker for the camera; any other id uses the gallery.
     */
    private void pickImage(int viewId) {
        ImagePickerUtils.pickImage(this, viewId == R.id.llCamera, new ImagePickerUtils.ImagePickerCallback() {
            @Override
            public void onPathSelected(String imagePath) {
                // Not used in ChatDetailActivity
            }

            @Override
            public void onImagesSelected(String imagePath, List<byte[]> images) {
                // The picker must return exactly two images. Only the first one is uploaded; any
                // other count shows the image failure toast.
                if (images != null && images.size() == 2) {
                    byte[] small = images.get(0);

                    //이미지 업로드
                    AppUtil.apiService.uploadChatImage(small, new ApiClient.ResponseCallback<ImageUploadResponse>(context) {
                        @Override
                        public void onResult(boolean success, ImageUploadResponse response) {
                            // A successful upload sends the returned image id as a type 1 message,
                            // through the same local save and send path as text.
                            if (success) {
                                //사진 전송
                                sendMessage(1, response.imageId);

                            } else {
                                //이미지 업로드 실패
                                ViewUtils.showToastResource(R.string.send_picture_fail);
                            }
                        }
                    });
                } else {
                    //이미지 가공 실패
                    ViewUtils.showToast(getString(R.string.profile_image_fail));
                }
            }
        });
    }

    /**
     * Called when a send from the talk sheet fails with code 402. Confirming the dialog opens
     * PointRechargeActivity.
     */
    final void showVerifyDialog() {
        DialogBuilder.create(context).setConfirmAction(new ConfirmAction() {
            @Override
            public void onConfirm() {
                IntentUtils.startActivity(PointRechargeActivity.class);
            }
        }).show();
    }

    //더보기 
    private void showActionMenu() {
        // Camera and gallery items go to pickImage(). txtBlock blocks the other user as in
        // onClick(). llAlert reports the user with recent chat text from local storage.
        ActionMenu.create(context).setOnItemSelected(new ItemAction() {
            @Override
            public void onItemSelected(int id) {
                switch (id) {
                    case R.id.llCamera:
                    case R.id.llGallery:
                        pickImage(id);
                        break;

                    case R.id.txtBlock:
                        // The block is shown on the buttons and recorded in prefs only when the
                        // server call succeeds. A failed call shows nothing.
                        AppUtil.apiService.updateDismissUser(chat.otherUid, new ApiClient.ResponseCallback<AccountResponse>(context) {
                            @Override
                            public void onResult(boolean success, AccountResponse response) {
                                // Only a block the server took shows and is kept.
                                if (success) {
                                    ViewUtils.showToast(chat.nickname + getString(R.string.user_blocked));
                                    setBlockButtons(true);
                                    AppUtil.prefs.addBlockedUser(chat.otherUid);
                                }
                            }
                        });

                        break;

                    case R.id.llAlert: {
                        //사용자를 신고합니다.

                        //신고에 필요한 최근 챗 리스트 구하기 
                        String msg = Session.getRecentMessage(20, chat.channelId, 1);
                        // With no recent text there is nothing to attach, so no report request is
                        // sent and the need_opponent_chat toast appears instead.
                        if (AppUtil.isNotEmpty(msg)) {
                            AppUtil.apiService.reportChat(chat.otherUid, chat.nickname, msg, new ApiClient.ResponseCallback<AccountResponse>(context) {
                                @Override
                                public void onResult(boolean success, AccountResponse response) {
                                    if (success) {
                                        //신고 접수 햇습니다.
                                        ViewUtils.showToastResource(R.string.report_accept_success);
                                    } else {
                                        //신고 접수 실패 했습니다.
                                        ViewUtils.showToastResource(R.string.report_accept_fail);
                                    }
                                }
                            });

                        } else {
                            ViewUtils.showToastResource(R.string.need_opponent_chat);
                        }
                    }
                    break;
                }
            }
        }).show();
    }

    //채팅방 삭제 
    private void confirmDeleteChat() {
        // The confirmation dialog shows the other user's gender and nickAge. deleteMessage for the
        // whole channel runs only after the user confirms.
        ProfileConfirmDialog.create(context, chat.isMan(), chat.nickAge).setConfirmAction(new ConfirmAction() {
            @Override
            public void onConfirm() {
                //채팅방 폭파 
                AppUtil.apiService.deleteMessage(chat.channelId, new ApiClient.ResponseCallback<AccountResponse>() {
                    @Override
                    public void onResult(boolean success, AccountResponse response) {
                        // Local rows are removed only once the server confirms, and then the
                        // screen closes. On failure the local data stays.
                        if (success) {
                            Session.removeChannel(chat.channelId);
                            ViewUtils.showToastResource(R.string.chat_delete_success);
                            finish();

                        } else {
                            //채팅방 삭제 실패했습니다.
                            ViewUtils.showToastResource(R.string.chat_delete_fail);
                        }
                    }
                });
            }
        }).show();
    }

    //채팅 보내기 폼
    private void showTalkSheet(String reason, String userId, String nickname, String distance, double latitude, double longitude) {
        // The sheet's send action goes through SendChatCallback with the given id, nickname and
        // coordinates. Its report action sends reason as the report text for userId.
        TalkActionSheet.create(context, nickname, distance).setSendChatHandler(new SendChatCallback(this, userId, nickname, latitude, longitude)).setReportHandler(new ConfirmAction() {
            @Override
            public void onConfirm() {
                AppUtil.apiService.reportChat(userId, nickname, reason, new ApiClient.ResponseCallback<AccountResponse>() {
                    @Override
                    public void onResult(boolean success, AccountResponse response) {
                        if (success) {
                            //신고 접수 햇습니다.
                            ViewUtils.showToastResource(R.string.report_accept_success);
                        } else {
                            //신고 접수 실패 했습니다.
                            ViewUtils.showToastResource(R.string.report_accept_fail);
                        }
                    }
                });
            }
        }).show();
    }

    @Override
    public void init() {
        // Passes this activity to the layout as its item variable.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat2_detail);
        binding.setItem(this);

        itemDecoration = new ChatItemDecoration(context);
        binding.recyclerView.setItemAnimator(null);

        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.addItemDecoration(itemDecoration);
        layoutManager = new LinearLayoutManager(context);
        binding.recyclerView.setLayoutManager(layoutManager);

        // Must come before setBlockButtons, the notification cancel and the onResume channel mark,
        // which all read chat.
        chat = (ChatEntry) getItem();

        boolean isBlocked = AppUtil.prefs.isBlocked(chat.otherUid);
        setBlockButtons(isBlocked);

        // When the RecyclerView's bottom edge moves up, the last message is scrolled into view
        // after 100 ms. The delay lets the new layout apply first.
        binding.recyclerView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (bottom < oldBottom) {
                    binding.recyclerView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });

        binding.editChatMsg.addTextChangedListener(new TextWatcher() {

                                                       @Override
                                                       public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                       }

                                                       @Override
                                                       public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                                                       }

                                                       @Override
                                                       public void afterTextChanged(Editable editable) {
                                                           if (binding.editChatMsg.getText().length() > 0) {
                                                               binding.btnSend.setBackgroundResource(R.drawable.border_ok);
                                                           } else {
                                                               binding.btnSend.setBackgroundResource(R.drawable.border_ok);

                                                           }
                                                       }
                                                   }

        );

        // Listens for all three actions that chatReceiver handles.
        IntentFilter filter = new IntentFilter("com.chat.ychat.ACTION_CHAT");
        filter.addAction("com.chat.ychat.ACTION_DISMISS");
        filter.addAction("com.chat.ychat.ACTION_DELETE");

        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so broadcasts
        // from other apps are not delivered to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(chatReceiver, filter, RECEIVER_NOT_EXPORTED);
        }else {
            registerReceiver(chatReceiver, filter);
        }

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Cancels the notification posted under the id channelId.hashCode().
        manager.cancel(chat.channelId.hashCode());
        handler = new Handler();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration done in init().
        unregisterReceiver(chatReceiver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // currentChannelId holds the channel open in the foreground; it is cleared while the
        // screen is paused.
        AppUtil.currentChannelId = "";
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this channel as the one in the foreground. onPause() clears it again.
        AppUtil.currentChannelId = chat.channelId;
    }

    /**
     * Opens the talk sheet with the reason, user id, nickname and coordinates stored in prefs. The
     * distance is measured from those stored coordinates to the last known device location.
     */
    public void sendChat(View view) {
        Log.d("======", "======" + ((TextView)view).getText());
        Log.d("======", "uid : " + AppUtil.prefs.getUserId());
        String reason = AppUtil.prefs.getReason();
        String userId = AppUtil.prefs.getUserId();
        String nickname = AppUtil.prefs.getNickname();
        double latitude = AppUtil.prefs.getLatitude();
        double longitude = AppUtil.prefs.getLongitude();
        Location lastLocation = LocationUtils.getLastLocation();
        // With no location known yet, as in updateView(), no distance is shown.
        String distance = lastLocation == null ? "" : LocationUtils.getDistanceText(latitude, longitude, lastLocation.getLatitude(), lastLocation.getLongitude());
        showTalkSheet(reason, userId, nickname, distance, latitude, longitude);
    }

    @Override
    public void onClick(int viewId) {

        switch (viewId) {
            case R.id.btnBack:
                finish();
                break;


            case R.id.btnAction:
                showActionMenu();
                break;

            case R.id.txtBlock:
                //차단하기
                AppUtil.apiService.updateDismissUser(chat.otherUid, new ApiClient.ResponseCallback<AccountResponse>(context) {
                    @Override
                    public void onResult(boolean success, AccountResponse response) {
                        if (success) {
                            ViewUtils.showToast(chat.nickname + getString(R.string.user_blocked));
                            setBlockButtons(true);
                            AppUtil.prefs.addBlockedUser(chat.otherUid);
                        }
                    }
                });

                break;

            case R.id.txtUnBlock:
                //차단해제하기
                AppUtil.apiService.dismissUser(chat.otherUid, new ApiClient.ResponseCallback<AccountResponse>(context) {
                    @Override
                    public void onResult(boolean success, AccountResponse response) {

                        if (success) {
                            ViewUtils.showToast(chat.nickname + getString(R.string.user_blocked_release_success));
                            setBlockButtons(false);
                            AppUtil.prefs.unblockUser(chat.otherUid);
                        } else {
                            //차단해제 실패
                            ViewUtils.showToastResource(R.string.user_blocked_release_fail);
                        }
                    }
                });

                break;

            case R.id.txtDelChat:
                confirmDeleteChat();
                break;

            case R.id.txtAddFriend:
                //친구추가하기
                if (chat != null) {
                    AppUtil.prefs.addFriend(chat.otherUid);
                    ViewUtils.showToastResource(R.string.user_added);
                }
                break;

            case R.id.btnSend: {
                // Resets the input type and the three-line limit before the text is read.
                binding.editChatMsg.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
                binding.editChatMsg.setMaxLines(3);
                // The text is trimmed and the field is cleared before the check. Whitespace-only
                // input therefore empties the box and shows input_message instead of sending.
                String message = binding.editChatMsg.getText().toString().trim();
                binding.editChatMsg.getText().clear();

                if (AppUtil.isNotEmpty(message)) {
                    sendMessage(0, message);
                } else {
                    //메시지를 입력해주세요
                    ViewUtils.showToastResource(R.string.input_message);
                }
            }
            break;
        }
    }

    @Override
    public void updateView() {
        // locationString is computed only while it is empty. After one successful parse the stored
        // value is reused on later updates.
        if (chat != null) {
            if (AppUtil.isEmpty(chat.locationString)) {
                Location loc = LocationUtils.getLastLocation();
                String otherLocation = chat.location;
                if (otherLocation != null && loc != null) {
                    //0|0 lat|lng
                    String[] split = otherLocation.split("[|]");
                    // Any other part count leaves locationString empty. A non-numeric part makes
                    // Double.valueOf throw.
                    if (split.length == 2) {
                        double lat = Double.valueOf(split[0]);
                        double lng = Double.valueOf(split[1]);
                        double myLat = loc.getLatitude();
                        double myLng = loc.getLongitude();
                        chat.locationString = LocationUtils.getDistanceText(lat, lng, myLat, myLng);
                    }
                }
            }

            binding.txtBlocked.setText(chat.nickAge + " " + chat.locationString);
            // The query, the read marking and the badge refresh run off the main thread. The
            // adapter is then built or updated in onPostExecute, in the same way as refreshChat().
            BackgroundTask.execute(new BackgroundTask.TaskCallback<List>() {
                @Override
                public List doInBackground() {
                    int lastId = chatAdapter == null ? -1 : chatAdapter.getLastChatId();
                    List<ChatEntry> list = Session.getChats(chat.channelId, lastId);
                    Session.markRead(chat.channelId);
                    AppUtil.refreshBadgeCount(false);
                    return list;
                }

                @Override
                public void onPostExecute(List list) {
                    if (chatAdapter == null) {
                        chatAdapter = new ChatAdapter(context, imageClickListener, list, chat);
                        binding.recyclerView.setAdapter(chatAdapter);
                    } else {
                        chatAdapter.updateList(list);
                    }
                    binding.recyclerView.scrollToPosition(binding.recyclerView.getAdapter().getItemCount() - 1);
                }
            });
        }
    }

    /**
     * Input action for the talk sheet. It filters the typed text and sends it as a type 0 message
     * to otherUid, with SendChatResultHandler receiving the reply. It keeps the activity so that
     * result handling can refresh the list or open the recharge dialog.
     */
    class SendChatCallback implements InputAction {

        final ChatDetailActivity activity;
        final String otherUid;
        final String nickname;
        final double latitude;
        final double longitude;

        SendChatCallback(ChatDetailActivity activity, String otherUid, String nickname, double latitude, double longitude) {
            this.activity = activity;
            this.otherUid = otherUid;
            this.nickname = nickname;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public void onInput(String text) {
            text = WordFilter.filter(text);
            AppUtil.apiService.sendMessage(otherUid, 0, text,
                    new SendChatResultHandler(this, activity.context, text));
        }

        /**
         * Success stores the points left after sending and the last message, then refreshes the
         * list. Failures choose one message among code 402, a blocked desc, a 400 with missing
         * profile, and a general send failure.
         */
        class SendChatResultHandler extends ApiClient.ResponseCallback<SendChatResponse> {

            final SendChatCallback callback;
            final String message;

            SendChatResultHandler(SendChatCallback callback, Context context, String message) {
                super(context);
                this.callback = callback;
                this.message = message;
            }

            @Override
            public void onResult(boolean success, SendChatResponse response) {
                if (success) {
                    ViewUtils.showToastResource(R.string.send_chat_success);
                    AppUtil.prefs.setPoint(response.afterPoint);
                    AppUtil.prefs.setLastMessage(message);
                    // Only a reply with exactly one channel gives a channelId to store locally. In
                    // every other case nothing is saved, but the list is still refreshed.
                    if (response.channelResponseList != null && response.channelResponseList.size() == 1) {
                        ChatEntry newChat = ChatEntry.getEnty(nickname, otherUid, latitude, longitude,
                                response.channelResponseList.get(0).channelId, response.sendDate, message);
                        Session.saveChat(newChat);
                    }
                    callback.activity.refreshChat();
                } else {
                    // The checks run in order and the first match wins. The 600 check after them
                    // always runs, so a 600 reply shows send_chat_fail and also starts
                    // re-authentication.
                    if (response != null && response.responseMsgCode == 402) {
                        callback.activity.showVerifyDialog();
                    } else if (response != null && "blocked".equalsIgnoreCase(response.desc)) {
                        //차단
                        ViewUtils.showToast(callback.nickname + AppUtil.appContext.getString(R.string.send_chat_blocked));
                    } else if (response != null && response.responseMsgCode == 400 && "Profile Info is null".equals(response.desc)) {
                        //프로필 미입력 
                        ViewUtils.showToastResource(R.string.input_profile);
                        IntentUtils.startActivity(ProfileInputScreen.class);
                    } else {
                        //보내기실패
                        ViewUtils.showToastResource(R.string.send_chat_fail);
                    }

                    // 600 authtoken 값 만료시 auth2 = 다시 auth 호출
                    if(response != null && response.responseMsgCode == 600){
                        Log.d("======","auth token 600 재인증 ");
                        AppUtil.apiService.requestAuth(new AuthRetryHandler(this));
                    }
                }
            }

            /**
             * Same handling as the inline callback in sendMessage(). A blocked profile on success,
             * or a 406 failure, clears the session and opens PenaltyScreen. Otherwise the profile
             * and any token are saved.
             */
            class AuthRetryHandler extends ApiClient.ResponseCallback<AuthResponse> {

                final SendChatResultHandler resultHandler;

                AuthRetryHandler(SendChatResultHandler resultHandler) {
                    this.resultHandler = resultHandler;
                }

                @Override
                public void onResult(boolean success, AuthResponse authResponse) {
                    if (success) {
                        //차단된 유저인지 검사
                        if(authResponse.userProfile.isBlock) {
                            ViewUtils.showToastResource(R.string.penalty_basic);
                            AppUtil.prefs.clearSession();
                            IntentUtils.startActivityNewTask(PenaltyScreen.class);
                            return;
                        }
                        AppUtil.prefs.saveUserProfile(authResponse);
                        if (authResponse.token != null) {
                            AppUtil.prefs.saveToken(authResponse.token);
                            Log.d("=======","auth 600이후 auth token saved");
                        }

                    } else {
                        //차단된 유저
                        if (authResponse != null && authResponse.responseMsgCode == 406) {
                            ViewUtils.showToastResource(R.string.penalty_basic);
                            AppUtil.prefs.clearSession();
                            IntentUtils.startActivityNewTask(PenaltyScreen.class);

                        }
                    }
                }

            }
        }
    }
}
