/*
 * Main tabbed screen that swaps four reused fragments into one container through selectTab(). A
 * receiver tracks screen-off events, refreshes the unread badge and forwards chat and delete
 * actions. init() sets up the data binding and builds two interstitial dialogs: one is offered on
 * switches to the Talk and Around tabs, and one on the first of two back presses. isScreenOff
 * links the receiver to onResume(). After the screen has gone off, the next resume fetches a
 * location, uploads it and may send a saved talk. selectedMenuView and selectedIconRes record
 * which tab icon is currently highlighted. Most methods use binding, which init() assigns.
 */
package com.chat.ychat;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.chat.ychat.api.ApiClient;
import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.TalkResponse;
import com.chat.ychat.util.AdManager;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.DefaultListeners;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.LocationUtils;
import com.chat.ychat.util.ViewUtils;

import listener.LocationResultListener;

import binding.MainBinding;

import base.BaseActivity;

import ads.banner.AdEvent;
import ads.banner.DisplayMode;
import ads.banner.InterstitialDialog;

import db.Session;

import logging.Logger;

import callback.AdActionListener;

import app.tab.ChatMainFragment;
import app.tab.MoreFragment;
import app.tab.TalkFragment;
import app.tab.TalkListFragment;

public class ChatRoomActivity extends BaseActivity {
    /**
     * Each fragment is created once per activity instance, and the same instance is passed to
     * replaceFragment() every time its tab is chosen.
     */
    private TalkFragment talkFragment = new TalkFragment();
    private TalkListFragment aroundFragment = new TalkListFragment();
    private ChatMainFragment messageFragment = new ChatMainFragment();
    private MoreFragment moreFragment = new MoreFragment();

    public MainBinding binding;
    private long lastBackPressTime;

    /**
     * selectedMenuView is the icon of the highlighted tab, and selectTab() compares its parent's
     * id with the requested tab id. pressedMenuView is the icon a selectTab() call is switching
     * to; it stays null when no tab changes.
     */
    private ImageView selectedMenuView, pressedMenuView;
    /**
     * Selector drawable to put back on selectedMenuView when another tab takes over the highlight.
     */
    private int selectedIconRes;

    private AdManager bannerAd = new AdManager(true);

    /**
     * Starts true, so the first onResume() runs the location update. It is set again by each
     * screen-off broadcast and cleared in onResume().
     */
    private boolean isScreenOff = true;

    BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver handles only the four actions added to the filter in init(). Both the
            // chat action and the delete action are passed to the shared codeListener as the raw
            // action string.
            String action = intent.getAction();

            Logger.log("MainActivity BroadcastReceiver : " + action);

            if (Intent.ACTION_SCREEN_OFF.equals(action)) {

                isScreenOff = true;

                Logger.log("isScreenOff : " + isScreenOff);

            } else if ("com.chat.ychat.ACTION_UPDATE".equals(action)) {
                updateUnreadCount();
            } else if ("com.chat.ychat.ACTION_CHAT".equals(action)) {
                DefaultListeners.codeListener.onCode(action);
            } else if ("com.chat.ychat.ACTION_DELETE".equals(action)) {
                DefaultListeners.codeListener.onCode(action);
            }
        }
    };

    /**
     * Installed as the app-wide countListener in init(). Result 1 hides the top-right image, 2 and
     * 3 show it with their own icons, and any other value leaves it visible with its current
     * image.
     */
    private DefaultListeners.CountListener menuListener = new DefaultListeners.CountListener() {
        @Override
        public void onCount(int result) {
            // Made visible first, so every result except 1 ends up visible.
            binding.imgTopRight.setVisibility(View.VISIBLE);
            switch (result){
                case 1:
                    binding.imgTopRight.setVisibility(View.GONE);
                    break;
                case 2:
                    binding.imgTopRight.setImageResource(R.drawable.ic_nev);
                    break;
                case 3:
                    binding.imgTopRight.setImageResource(R.drawable.ic_chat_gallery_top);
                    break;
            }
        }
    };

    private InterstitialDialog interstitialAd;
    private InterstitialDialog endingAd;

    /**
     * Reads the saved talk text, then clears both the saved text and the saved image before the
     * upload starts, so they are gone whatever the result. On success it stores the returned point
     * total and marks the review as rewarded. On failure with code 600 it requests authentication
     * again. refreshList() runs as soon as uploadTalk() returns, which need not be after the
     * response arrives.
     */
    private void sendSavedTalk(){
        Log.d("=======sendTalk", "sendTalk()");
        String msg = AppUtil.prefs.getTalkText();

        AppUtil.prefs.clearTalkText();
        AppUtil.prefs.clearTalkImage();


        AppUtil.apiService.uploadTalk(msg, true, new ApiClient.ResponseCallback<TalkResponse>(activity) {
            @Override
            public void onResult(boolean hasData, TalkResponse response) {
                Log.d("==========Aae_11", response.toString());
                if (hasData) {

                    AppUtil.prefs.setReviewPoint(response.afterPoint);
                    AppUtil.prefs.setReviewRewarded(true);

                } else {
                    // 600: auth 재요청
                    if (response.responseMsgCode == 600) {
                        Log.d("======", "auth token 600 재인증 ");
                        // After re-authentication, a blocked profile or a failure with code 406
                        // shows the penalty toast, clears the session and opens PenaltyScreen in a
                        // new task. Otherwise the profile is saved, and the token is saved only
                        // when one is returned.
                        AppUtil.apiService.requestAuth(new ApiClient.ResponseCallback<AuthResponse>() {
                            @Override
                            public void onResult(boolean hasData, AuthResponse response) {
                                if (hasData) {
                                    if (response.userProfile.isBlock) {

                                        ViewUtils.showToastResource(R.string.penalty_basic);
                                        AppUtil.prefs.clearSession();
                                        IntentUtils.startActivityNewTask(PenaltyScreen.class);
                                        return;
                                    }
                                    AppUtil.prefs.saveUserProfile(response);
                                    if (response.token != null) {
                                        AppUtil.prefs.saveToken(response.token);
                                        Log.d("=======", "auth 600이후 auth token : ***");
                                    }
                                } else if (response != null && response.responseMsgCode == 406) {
                                    ViewUtils.showToastResource(R.string.penalty_basic);
                                    AppUtil.prefs.clearSession();
                                    IntentUtils.startActivityNewTask(PenaltyScreen.class);
                                }
                            }
                        });
                    }
                }
            }
        });
        talkFragment.refreshList();
    }

    /**
     * The badge is hidden for a count of 0 or less and capped as text. For example, 7 shows "7"
     * and 150 shows "99+".
     */
    private void updateUnreadCount() {
        int unreadCount = Session.getBadgeCount();

        binding.tvUnreadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
        binding.tvUnreadCount.setText(unreadCount > 99 ? "99+" : "" + unreadCount);
    }

    @Override
    public void init() {
        binding = DataBindingUtil
                .setContentView(this, R.layout.activity_main);

        // Order matters: the binding is set up before the listener and menu fields below use it.
        binding.setActivity(this);

        DefaultListeners.countListener = menuListener;

        // Talk is the initially highlighted tab. Its icon shows the pressed image, and
        // selector_talk is remembered so it can be restored when another tab is chosen.
        selectedMenuView = binding.imgTalk;
        selectedIconRes = R.drawable.selector_talk;

        selectedMenuView.setImageResource(R.drawable.talk_pressed);

        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction("com.chat.ychat.ACTION_UPDATE");
        filter.addAction("com.chat.ychat.ACTION_CHAT");
        filter.addAction("com.chat.ychat.ACTION_DELETE");
        // On API 33 and later the receiver is registered with RECEIVER_NOT_EXPORTED, so other apps
        // cannot send it these custom actions. System broadcasts such as screen-off are still
        // delivered.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(screenReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(screenReceiver, filter);
        }

        // Full-screen interstitial whose ad id comes from a string resource. showInterstitialAd()
        // uses it on switches to the Talk and Around tabs.
        interstitialAd = new InterstitialDialog(activity)
                .setFullScreen(true)
                .setDisplayMode(DisplayMode.NORMAL)
                .setMediaScriptNo(AppUtil.appContext.getResources().getString(R.string.mobon_interstitial_id))
                .build();

        interstitialAd.setListener(new AdActionListener() {
            @Override
            public void onLoaded(boolean loadSuccess, String message) {
                if (loadSuccess) {
                    Log.d("======", "mobon onLoadedAdInfo success "+message);

                } else {
                    Log.d("======", "mobon onLoadedAdInfo fail "+message);
                }
            }

            @Override
            public void onAction(AdEvent adEvent) {

                // Reloading after each close lets a later tab switch find an ad ready. A click
                // dismisses the dialog if it is showing.
                if (adEvent == AdEvent.CLOSE_AD) {
                    interstitialAd.loadAd();
                } else if (adEvent == AdEvent.ADCLICK) {
                    Log.d("======", "mobon Interstitial Ad Click");
                    // click 이벤트 발생 시 handleAdClick 호출
                    if (interstitialAd != null) {
                        interstitialAd.dismissIfShowing();
                    }
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }
        });

        // Loading the first ad here gives showInterstitialAd() a chance to find one ready on the
        // first tab switch.
        interstitialAd.loadAd();

        bannerAd.BANNER(binding.adContainer, context);

        // Mobon 광고
        endingAd = new InterstitialDialog(this)
                .setBackCancelable(true)
                .setMediaScriptNo(getResources().getString(R.string.mobon_ending_id))
                .resetAd();

        // 광고 이벤트 리스너
        endingAd.setListener(new AdActionListener() {
            @Override
            public void onLoaded(boolean loadSuccess, String message) {
                if (loadSuccess) {
                    Log.d("======", "mobon Ending onLoadedAdInfo success "+message);

                } else {
                    Log.d("======", "mobon Ending onLoadedAdInfo fail "+message);
                }
            }

            // CLOSE_APP from the ending ad finishes the activity, so this ad doubles as an exit
            // path. CLOSE_AD reloads the ad for the next back press.
            @Override
            public void onAction(AdEvent adEvent) {
                if (adEvent == AdEvent.CLOSE_AD) {
                    endingAd.loadAd();
                } else if (adEvent == AdEvent.ADCLICK) {
                    // 클릭은 별도 처리 없음
                } else if (adEvent == AdEvent.CLOSE_APP) {
                    finish();
                }
            }

            @Override
            public void onShow() {

            }

            @Override
            public void onClose() {

            }
        });

        //광고 load
        endingAd.loadAd();
    }

    /**
     * Back must be pressed twice within 2000 ms to exit. For example, a press at t=10000 records
     * the time; a press at 11500 has a gap of 1500 and calls super; a press at 13000 instead has a
     * gap of 3000 and records a new time. The first press shows the ending ad when it is ready and
     * not already showing, and otherwise shows a hint toast. A negative gap, such as after a clock
     * change, counts as a first press.
     */
    @Override
    public void onBackPressed() {
        long curTime = System.currentTimeMillis();
        long gapTime = curTime - lastBackPressTime;

        if (0 <= gapTime && 2000 >= gapTime) {
            super.onBackPressed();
        } else {

            lastBackPressTime = curTime;
            if (endingAd != null && (!endingAd.isShowing() && endingAd.isAdReady())) {
                endingAd.show();
            } else {
                ViewUtils.showToastResource(R.string.backbutton_info);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver() call in init(). The identity check leaves countListener
        // alone if another listener has replaced menuListener since init().
        unregisterReceiver(screenReceiver);
        // The app-wide slot set in init() goes back to the do-nothing listener.
        if (DefaultListeners.countListener == menuListener) DefaultListeners.initCountListener();
    }

    @Override
    protected void onResume() {
        Log.d("======MainAct", "onResume()");

        // If Chat is already the highlighted tab, this call takes selectTab()'s same-tab path and
        // sends the refresh action rather than replacing the fragment.
        if (AppUtil.prefs.isChatEnabled()) {
            this.selectTab(R.id.llChat);
        }
        AppUtil.currentChannelId = "";
        AppUtil.isLockVisible = false;

        super.onResume();

        Logger.log("onResume", "isScreenOff:" + isScreenOff);

        if (isScreenOff) {
            // The flag is cleared before the permission check, so a missing permission shows its
            // toast once per screen-off cycle rather than on every resume.
            isScreenOff = false;
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                            != PackageManager.PERMISSION_GRANTED) {

                ViewUtils.showToast(getResources().getString(R.string.need_permissions));
                // Returning here also skips updateUnreadCount() at the end of the method.
                return;

            } else {
                // On success, the fix is saved to prefs and sent with longitude first and latitude
                // second. On failure, the code falls back to the last known network location. In
                // both cases, a completed update sends the saved talk only for a registered user
                // with auth state 1 whose attendance is not done.
                LocationUtils.startLocationTracking(new LocationResultListener() {
                    @Override
                    public void onResult(boolean success, Location location) {

                        if(success){

                            AppUtil.prefs.saveLatitude(location.getLatitude());
                            AppUtil.prefs.saveLongitude(location.getLongitude());

                            AppUtil.apiService.updateLocation(
                                    location.getLongitude(),
                                    location.getLatitude(),
                                    new ApiClient.ResponseCallback<AccountResponse>() {
                                        @Override
                                        public void onResult(boolean hasData, AccountResponse response) {
                                            // The attendance talk is sent only for a registered
                                            // user with auth state 1 who has not done attendance.
                                            // The hasData flag is not checked.
                                            if (AppUtil.prefs.isRegistered() && AppUtil.prefs.getAuthState() == 1 && !AppUtil.prefs.isAttendanceDone()) {
                                                sendSavedTalk();
                                            }

                                        }
                                    });

                        } else {
                            LocationManager locationManager;
                            locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            // getLastKnownLocation() throws SecurityException without a location
                            // permission, so the permission is checked again inside the callback.
                            if(ContextCompat.checkSelfPermission(ChatRoomActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                                    != PackageManager.PERMISSION_GRANTED &&
                                    ContextCompat.checkSelfPermission(ChatRoomActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)
                                            != PackageManager.PERMISSION_GRANTED){
                                return;
                            }

                            // Only the network provider is consulted. A null result means no
                            // cached fix exists, and nothing is saved or sent.
                            Location lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                            if (lastKnownLocation == null) {
                                return;
                            }

                            AppUtil.prefs.saveLatitude(lastKnownLocation.getLatitude());
                            AppUtil.prefs.saveLongitude(lastKnownLocation.getLongitude());

                            AppUtil.apiService.updateLocation(
                                    lastKnownLocation.getLongitude(),
                                    lastKnownLocation.getLatitude(),
                                    new ApiClient.ResponseCallback<AccountResponse>() {
                                        @Override
                                        public void onResult(boolean hasData, AccountResponse response) {
                                            if (AppUtil.prefs.isRegistered() && AppUtil.prefs.getAuthState() == 1 && !AppUtil.prefs.isAttendanceDone()) {
                                                sendSavedTalk();
                                            }

                                        }
                                    });

                        }

                    }
                }, this);
            }
        }
        updateUnreadCount();
    }

    /**
     * If the requested tab differs from the current one, this sets the title and pressed icon,
     * swaps in that tab's fragment, and tries the interstitial for Talk and Around.
     * R.id.imgListGrid only calls onDone(), and any other id does nothing. In both of those cases
     * pressedMenuView stays null, so the highlight is unchanged.
     */
    @Override
    public void selectTab(int tabId) {
        binding.headerLayout.setVisibility(View.VISIBLE);

        // Tapping the current tab (the layout around the selected icon) sends a refresh action
        // instead of replacing the fragment.
        if (((View) selectedMenuView.getParent()).getId() == tabId) {
            DefaultListeners.codeListener.onCode("com.chat.ychat.ACTION_REFRESH");
            return;
        }

        // Set only together with pressedMenuView, so the value 0 is never stored.
        int newIconRes = 0;
        pressedMenuView = null;

        switch (tabId) {
            case R.id.llChat:
                binding.tvTitle.setText(R.string.message_menu_name);
                newIconRes = R.drawable.selector_message;
                pressedMenuView = binding.imgChat;
                pressedMenuView.setImageResource(R.drawable.message_pressed);
                replaceFragment(R.id.flFrag, messageFragment);
                break;
            case R.id.llTalk:
                binding.tvTitle.setText(R.string.talk_menu_name);
                newIconRes = R.drawable.selector_talk;
                pressedMenuView = binding.imgTalk;
                pressedMenuView.setImageResource(R.drawable.talk_pressed);
                replaceFragment(R.id.flFrag, talkFragment);

                showInterstitialAd();
                break;
            case R.id.llAround:
                binding.tvTitle.setText(R.string.around_menu_name);
                newIconRes = R.drawable.selector_nearby;
                pressedMenuView = binding.imgAround;
                pressedMenuView.setImageResource(R.drawable.around_pressed);
                replaceFragment(R.id.flFrag, aroundFragment);

                showInterstitialAd();
                break;
            case R.id.llMore:
                binding.tvTitle.setText(R.string.more_menu_name);
                newIconRes = R.drawable.selector_more;
                pressedMenuView = binding.imgMore;
                pressedMenuView.setImageResource(R.drawable.more_pressed);
                replaceFragment(R.id.flFrag, moreFragment);
                break;
            case R.id.imgListGrid:
                DefaultListeners.codeListener.onDone();
                break;
        }

        // The old icon gets its selector back, and only then does the new tab become the
        // remembered selection.
        if (pressedMenuView != null) {
            selectedMenuView.setImageResource(selectedIconRes);
            selectedMenuView = pressedMenuView;
            selectedIconRes = newIconRes;
        }
    }

    /**
     * The Talk fragment is put in place first. An empty "menu" value opens Chat when chat is
     * enabled and Talk otherwise. The value "chat" opens Chat. Any other value keeps the Talk
     * fragment without calling selectTab().
     */
    @Override
    public void initDefaultTab() {
        replaceFragment(R.id.flFrag, this.talkFragment);

        String menu = AppUtil.popValue("menu");

        if (menu.equals(null) || menu.equals("")) {
            if (AppUtil.prefs.isChatEnabled()) {
                this.selectTab(R.id.llChat);
            } else {
                replaceFragment(R.id.flFrag, this.talkFragment);
                this.selectTab(R.id.llTalk);
            }
        } else {
            if (menu.equals("chat")) {
                this.selectTab(R.id.llChat);
            }
        }
    }
    /**
     * If no ad is ready, this switch only starts a load, so the ad can appear on a later Talk or
     * Around switch.
     */
    public void showInterstitialAd() {
        Log.d("======", "mobon INTERSTITIAL_MOBON");

        if(interstitialAd.isAdReady()){
            Log.d("======", "showad");
            interstitialAd.show();
        } else {
            interstitialAd.loadAd();
        }
    }
}
