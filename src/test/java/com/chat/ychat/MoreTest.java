package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.chat.ychat.chat.ManualActivity;
import com.chat.ychat.chat.PointRechargeActivity;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.chat.SettingsActivity;
import com.chat.ychat.chat.WebViewActivity;
import com.chat.ychat.model.ChatEntry;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;
import com.chat.ychat.util.WordFilter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.tab.MoreFragment;
import db.Session;
import server.Backend;
import server.ChatPaths;
import server.MorePaths;
import start.AppStart;

/**
 * More tab flows. The fragment is hosted alone in AdTest.Host, so started activities are read from
 * the shadow application.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {
    private Backend backend;
    private final AppStart app = new AppStart();
    private MoreFragment more;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        AppUtil.prefs.setAgreedTerms(true);
        app.launch();
        backend.user(AppUtil.prefs.getUserId()).nickname = "Mina";
        // The second launch runs with the nickname already set on the backend.
        app.launch();
    }

    private void openMore() {
        AdTest.Host host = Robolectric.buildActivity(AdTest.Host.class).setup().get();
        more = new MoreFragment();
        host.replaceFragment(android.R.id.content, more);
        AppStart.settle();
    }

    private void tap(int id) {
        more.getView().findViewById(id).performClick();
        AppStart.settle();
    }

    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void attendanceRewardsOnceADay() {
        openMore();
        tap(R.id.imgAttendance);
        assertEquals(AppUtil.appContext.getString(R.string.point_awarded), ShadowToast.getTextOfLatestToast());
        assertEquals(MorePaths.ATTENDANCE_POINT, AppUtil.prefs.getPoint());
        tap(R.id.imgAttendance);
        assertEquals(AppUtil.appContext.getString(R.string.today_attend_already), ShadowToast.getTextOfLatestToast());
        assertEquals(MorePaths.ATTENDANCE_POINT, backend.users.get(AppUtil.prefs.getUserId()).point);
    }

    @Test
    public void aSupportMessageIsFilteredSentAndKeptInTheChatStore() {
        openMore();
        tap(R.id.imgWarningSupport);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editCoupon)).setText("where are my points?");
        dialog.findViewById(R.id.btnSubmit).performClick();
        AppStart.settle();
        ChatPaths.Message sent = backend.chat.inbox(MorePaths.SUPPORT_UID).get(0);
        assertEquals(WordFilter.filter("where are my points?"), sent.msg);
        assertEquals(AppUtil.appContext.getString(R.string.send_chat_success), ShadowToast.getTextOfLatestToast());
        ChatEntry kept = Session.findChat(sent.channelId);
        assertEquals(sent.msg, kept.msg);
        assertEquals(2, kept.isMine);
        assertEquals(MorePaths.SUPPORT_UID, kept.otherUid);
    }

    @Test
    public void theNoticeIsShownAndOpensItsLink() {
        // Set before openMore, so the values are in place when the fragment shows the notice.
        MorePaths.noticeMsg = "Server check at 4 AM";
        MorePaths.noticeUrl = "https://example.com/notice";
        openMore();
        assertEquals("Server check at 4 AM", ((TextView) more.getView().findViewById(R.id.txtNotice)).getText().toString());
        tap(R.id.imgWarning);
        Intent opened = started();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://example.com/notice", opened.getDataString());
    }

    @Test
    public void theMenuOpensItsScreens() {
        openMore();
        // ids and screens are parallel arrays. Each tap pops exactly one started intent, so the
        // order must match.
        int[] ids = {R.id.imgDeposit, R.id.imgFree, R.id.llPayment, R.id.llInfo, R.id.llProfile, R.id.llSetting};
        Class<?>[] screens = {PointRechargeActivity.class, PointRechargeActivity.class, PointRechargeActivity.class,
                ManualActivity.class, ProfileInputScreen.class, SettingsActivity.class};
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(screens[i].getName(), started().getComponent().getClassName());
        }
        // The advice entry opens the web view screen with its address as the extra.
        tap(R.id.imgAdvice);
        Intent web = started();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.1388.go.kr", web.getStringExtra(IntentUtils.EXTRA));
    }
}
