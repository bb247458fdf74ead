package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.chat.ychat.chat.ChatDetailActivity;
import com.chat.ychat.chat.ChatLockActivity;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import ads.banner.BannerAdView;
import ads.banner.InterstitialDialog;
import app.tab.ChatMainFragment;
import app.tab.MoreFragment;
import app.tab.TalkFragment;
import app.tab.TalkListFragment;
import db.Session;
import server.AdServer;
import server.Backend;
import start.AppStart;

import static server.AdServer.unit;

/**
 * Main tab screen flows with an in-process backend and ad server. Each test starts signed in, with
 * terms agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private Backend backend;
    private AdServer ads;
    private final AppStart app = new AppStart();

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        ads = AdServer.start();
        // One shop unit each for the banner, the ending popup and the interstitial lists. Tests
        // can override a list with sortList.
        ads.sortList("YCHAT_BANNER", "02", "320px*50px", unit("JSON_SHOP", "slot-b", "02"))
                .ad("slot-b", "Banner shop", "", "1000", "https://shop.example/b")
                .sortList("YCHAT_ENDING", "04", "", unit("JSON_SHOP", "slot-e", "02"))
                .ad("slot-e", "Ending shop", "", "2000", "https://shop.example/e")
                .sortList("YCHAT_INTERSTITIAL", "03", "", unit("JSON_SHOP", "slot-i", "02"))
                .ad("slot-i", "Interstitial shop", "", "3000", "https://shop.example/i");
        AppUtil.prefs.setAgreedTerms(true);
        AppUtil.prefs.setNoticeWaiting(true);
        AppUtil.prefs.setNoticeTime(System.currentTimeMillis());
        app.launch();
        // The nickname is set after the first launch, and main() launches again with it in place.
        backend.user(AppUtil.prefs.getUserId()).nickname = "Mina";
    }

    private ChatRoomActivity main() {
        app.launch();
        return (ChatRoomActivity) app.current();
    }

    private Fragment shown(ChatRoomActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.flFrag);
    }

    private String title(ChatRoomActivity main) {
        return ((TextView) main.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void theTabsSwitchTheFragmentTitleAndIcons() {
        ChatRoomActivity main = main();
        assertTrue(shown(main) instanceof TalkFragment);
        assertEquals("토크", title(main));
        assertEquals(View.VISIBLE, main.findViewById(R.id.imgTopRight).getVisibility());
        app.play("llTalk");
        // Tapping the tab already shown only refreshes it, so no interstitial product name
        // appears.
        assertNull("a second tap refreshes, with no interstitial", AppStart.find(main, "text_prd_name"));

        app.play("llChat");
        assertTrue(shown(main) instanceof ChatMainFragment);
        assertEquals("채팅", title(main));
        // The top-right icon shows on the talk tab and is hidden on the chat tab.
        assertEquals(View.GONE, main.findViewById(R.id.imgTopRight).getVisibility());
        app.play("llAround");
        assertTrue(shown(main) instanceof TalkListFragment);
        app.play("llMore");
        assertTrue(shown(main) instanceof MoreFragment);
        assertEquals("더보기", title(main));

        app.play("llTalk");
        app.play("imgListGrid");
        // The list/grid toggle switches the talk list to 3 columns.
        assertEquals(3, ((androidx.recyclerview.widget.GridLayoutManager) ((androidx.recyclerview.widget.RecyclerView)
                shown(main).getView().findViewById(R.id.recycler_view)).getLayoutManager()).getSpanCount());
    }

    @Test
    public void theDefaultTabFollowsTheChatSettingAndAPendingMenu() {
        // With chat enabled, the chat tab opens first. With it off, a pending "menu" value of
        // "chat" still opens it.
        AppUtil.prefs.setChatEnabled(true);
        assertTrue(shown(main()) instanceof ChatMainFragment);
        AppUtil.prefs.setChatEnabled(false);
        AppUtil.putValue("menu", "chat");
        assertTrue(shown(main()) instanceof ChatMainFragment);
    }

    @Test
    public void theBannerShowsAndBackShowsTheEndingPopupThenCloses() {
        ChatRoomActivity main = main();
        View banner = ((android.view.ViewGroup) main.findViewById(R.id.adContainer)).getChildAt(0);
        assertTrue(banner instanceof BannerAdView);

        // With an ending ad, back shows the popup instead of closing, and the popup's close button
        // finishes the screen.
        main.onBackPressed();
        AppStart.settle();
        assertEquals("Ending shop", ((TextView) AppStart.find(main, "text_prd_name")).getText().toString());
        AppStart.find(main, "close_app_bt").performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void backWithoutAnEndingAdShowsTheToastAndASecondBackCloses() {
        // An empty ending list replaces the one from signIn, so back falls through to the
        // press-again toast.
        ads.sortList("YCHAT_ENDING", "04", "");
        ChatRoomActivity main = main();
        main.onBackPressed();
        assertEquals("뒤로 버튼을 한 번 더 누르면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void theInterstitialShowsOnTheTalkAndAroundTabs() {
        ChatRoomActivity main = main();
        app.play("llAround");
        AppStart.settle();
        assertEquals("Interstitial shop", ((TextView) AppStart.find(main, "text_prd_name")).getText().toString());
    }

    @Test
    public void theLocationIsSentOnResumeAndWithoutPermissionTheToastShows() {
        ChatRoomActivity main = main();
        // The first resume, without location permission, ends in the toast.
        assertEquals("위치 권한이 필요합니다.", ShadowToast.getTextOfLatestToast());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLatitude(37.5);
        here.setLongitude(127.0);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        // Each round of screen-off, pause and resume sends the last known network location again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppStart.settle();
        app.screens.peek().pause().resume();
        AppStart.settle();
        double[] sent = backend.talk.locations.get(AppUtil.prefs.getUserId());
        assertEquals(37.5, sent[0], 0.0001);
        assertEquals(127.0, sent[1], 0.0001);

        String token = AppUtil.prefs.getToken();
        // With its token marked expired, the next location send ends with a different token
        // stored.
        backend.expired.add(token);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppStart.settle();
        app.screens.peek().pause().resume();
        AppStart.settle();
        assertFalse(token.equals(AppUtil.prefs.getToken()));
    }

    @Test
    public void theUnreadBadgeAndTheChatBroadcastsReachTheScreen() {
        ChatRoomActivity main = main();
        // 120 unread entries in one room show as "99+" on the badge.
        for (int i = 0; i < 120; i++) {
            ChatEntry entry = new ChatEntry();
            entry.channelId = "c1";
            entry.otherUid = "u2";
            entry.nickAge = "Yuna";
            entry.msg = "msg " + i;
            Session.saveChat(entry);
        }
        AppUtil.refreshBadge();
        AppStart.settle();
        assertEquals("99+", ((TextView) main.findViewById(R.id.tvUnreadCount)).getText().toString());

        app.play("llChat");
        // The chat broadcast refreshes the list to the single room c1.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.chat.ychat.ACTION_CHAT").setPackage("com.chat.ychat"));
        AppStart.settle();
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) shown(main).getView()
                .findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theLockScreenPreviewShowsTheMessageAndOpensTheRoom() {
        ChatEntry entry = new ChatEntry();
        entry.channelId = "c9";
        entry.otherUid = "u9";
        entry.nickAge = "Yuna(여22세)";
        entry.gender = 1;
        entry.msg = "are you awake?";
        Session.saveChat(entry);
        app.open(new Intent(AppUtil.appContext, ChatLockActivity.class).putExtra(IntentUtils.EXTRA, entry));
        assertEquals("are you awake?", ((TextView) AppStart.find(app.current(), "txtMessage")).getText().toString());
        app.play("btnSee");
        assertTrue(app.history.contains(ChatRoomActivity.class));
        assertEquals(ChatDetailActivity.class, app.current().getClass());
    }
}
