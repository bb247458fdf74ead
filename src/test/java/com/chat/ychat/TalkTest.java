package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.chat.PointRechargeActivity;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.chat.WriteTalkScreen;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.DefaultListeners;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import adapter.TalkGridAdapter;
import app.tab.TalkFragment;
import app.tab.TalkListFragment;
import decoration.GridSpacingDecoration;
import server.Backend;
import server.TalkPaths;
import start.AppStart;
import store.ReportedTalkStore;

@RunWith(RobolectricTestRunner.class)
public class TalkTest {
    private Backend backend;
    private final AppStart app = new AppStart();
    private Backend.User me;

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        AppUtil.prefs.setAgreedTerms(true);
        app.launch();
        me = backend.user(AppUtil.prefs.getUserId());
        me.nickname = "Mina";
        me.gender = 1;
        backend.talk.locations.put(me.uid, new double[]{37.5665, 126.9780});
        // Marks the notice as put off as of now, so hosting the Talk tab shows no prompt. The
        // notice test turns this off to get the prompts.
        AppUtil.prefs.setNoticeWaiting(true);
        AppUtil.prefs.setNoticeTime(System.currentTimeMillis());
    }

    private Backend.User poster(String uid, int gender, double km, String title, long time) {
        Backend.User user = backend.user(uid);
        user.nickname = uid;
        user.gender = gender;
        user.age = 25;
        // One degree of latitude is about 111 km, so 60 km puts the poster 60/111 ≈ 0.54 degrees
        // north of me.
        backend.talk.locations.put(uid, new double[]{37.5665 + km / 111.0, 126.9780});
        TalkPaths.Talk talk = new TalkPaths.Talk();
        talk.uid = uid;
        talk.title = title;
        talk.time = time;
        // Only time's last digit reaches the seconds, so times 10 apart share an updateDate.
        talk.updateDate = "2026-12-12 10:00:0" + (time % 10);
        backend.talk.talks.add(talk);
        return user;
    }

    private <F extends Fragment> F host(F fragment) {
        ActivityController<AdTest.Host> host = Robolectric.buildActivity(AdTest.Host.class).setup();
        host.get().replaceFragment(android.R.id.content, fragment);
        // Lets the fragment's requests and posted work finish before anything is checked.
        AppStart.settle();
        return fragment;
    }

    private RecyclerView list(Fragment fragment) {
        RecyclerView view = fragment.getView().findViewById(R.id.recycler_view);
        view.measure(0, 0);
        // A 20000-pixel height lays out every row, so findViewHolderForAdapterPosition finds them
        // all.
        view.layout(0, 0, 480, 20000);
        return view;
    }

    /** The talk rows shown (the last row is "more", and the Talk tab's list a notice row before it). */
    private int talks(Fragment fragment, int extraRows) {
        return list(fragment).getAdapter().getItemCount() - extraRows;
    }

    @Test
    public void theTalkTabListsByDistancePagesAndSwitchesToTheGrid() {
        poster("near", 0, 5, "coffee?", 1);
        poster("far", 1, 60, "hiking", 2);
        for (int i = 0; i < 50; i++) poster("user" + i, i % 2, 500, "talk " + i, 10 + i);
        TalkFragment talk = host(new TalkFragment());
        // 52 posters, but the first page shows 50. Beyond the talks, the list has a notice row and
        // a last "more" row.
        assertEquals(50, talks(talk, 2));
        talk.onViewClick(R.id.txtNear);
        AppStart.settle();
        // Only "near" (5 km) passes the near filter; "far" is 60 km away and the rest 500 km.
        assertEquals(1, talks(talk, 2));
        talk.onViewClick(R.id.txtAll);
        AppStart.settle();
        // The last adapter position is the "more" row; clicking it loads the remaining two talks.
        list(talk).findViewHolderForAdapterPosition(talks(talk, 0) - 1).itemView.performClick();
        AppStart.settle();
        assertEquals(52, talks(talk, 2));

        DefaultListeners.codeListener.onDone();
        AppStart.settle();
        assertTrue(list(talk).getAdapter() instanceof TalkGridAdapter);
        assertTrue(list(talk).getItemDecorationAt(0) instanceof GridSpacingDecoration);
    }

    @Test
    public void writingATalkNeedsATitleAndMyTalkCanBeDeleted() {
        TalkFragment talk = host(new TalkFragment());
        talk.onViewClick(R.id.txtWriteTalk);
        Intent write = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WriteTalkScreen.class.getName(), write.getComponent().getClassName());
        app.open(write);
        app.play("btnWrite");
        assertEquals("토크 내용을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        app.play("editTalkBody=Anyone for lunch?");
        app.play("btnWrite");
        assertEquals("Anyone for lunch?", backend.talk.talks.get(0).title);
        // My points start at zero, so after writing the balance is exactly TALK_POINT.
        assertEquals(TalkPaths.TALK_POINT, AppUtil.prefs.getPoint());

        talk.onViewClick(R.id.txtMyTalk);
        AppStart.settle();
        // "My talk" has the "more" row but no notice row.
        assertEquals(1, talks(talk, 1));
        list(talk).findViewHolderForAdapterPosition(0).itemView.performClick();
        // Clicking my own talk asks for confirmation; OK deletes it on the backend.
        AppStart.find(app.current(), "btnOk").performClick();
        AppStart.settle();
        assertTrue(backend.talk.talks.isEmpty());
    }

    @Test
    public void theNoticeAndReviewPromptsCanBePutOffAndTheReviewEarnsPoints() {
        AppUtil.prefs.setNoticeWaiting(false);
        // With the notice no longer put off and the review rewarded, hosting the tab shows the
        // review prompt.
        AppUtil.prefs.setReviewRewarded(true);
        host(new TalkFragment());
        AppStart.find(app.current(), "btnOk").performClick();
        AppStart.settle();
        assertEquals(TalkPaths.REVIEW_POINT, AppUtil.prefs.getPoint());
        assertTrue(AppUtil.prefs.isReviewDone());
        assertEquals(Intent.ACTION_VIEW, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // Clears the dialogs recorded from the previous host before the next one opens.
        ShadowDialog.reset();
        host(new TalkFragment());
        AppStart.find(app.current(), "btnCancel").performClick();
        assertTrue(AppUtil.prefs.isNoticeWaiting());
        ShadowDialog.reset();
        host(new TalkFragment());
        // After Cancel has put the notice off again, the third host shows no prompt.
        assertEquals(null, AppStart.find(app.current(), "btnCancel"));
    }

    @Test
    public void theAroundTabFiltersBySexAndSortsAndSendsAFirstMessage() {
        // Gender 0 is filtered in by txtMan and 1 is not, so txtMan leaves the two "man" posters.
        poster("man-far", 0, 30, "a", 3);
        poster("woman-near", 1, 2, "b", 1);
        poster("man-near", 0, 1, "c", 2);
        TalkListFragment around = host(new TalkListFragment());
        around.onViewClick(R.id.txtAll);
        AppStart.settle();
        assertEquals(3, talks(around, 1));
        around.onViewClick(R.id.txtMan);
        AppStart.settle();
        assertEquals(2, talks(around, 1));
        around.onViewClick(R.id.txtAll);
        around.onViewClick(R.id.txtTimeOrder);
        AppStart.settle();
        // Time order puts the highest time first, so position 0 is "man-far" (time 3), as the
        // inbox check shows.
        list(around).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) AppStart.find(app.current(), "editTalkBody")).setText("hi there");
        AppStart.find(app.current(), "btnSendChat").performClick();
        AppStart.settle();
        // Sending with no points gets a 402 reply; confirming it opens the recharge screen.
        assertEquals("402 without points", PointRechargeActivity.class.getName(), openedAfterConfirm());

        // Points are set on the backend; afterwards the app's balance must be exactly the cost
        // less than 500.
        me.point = 500;
        list(around).findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) AppStart.find(app.current(), "editTalkBody")).setText("hi there");
        AppStart.find(app.current(), "btnSendChat").performClick();
        AppStart.settle();
        assertEquals("hi there", backend.chat.inbox("man-far").get(0).msg);
        assertEquals(500 - server.ChatPaths.NEW_MESSAGE_POINT, AppUtil.prefs.getPoint());
    }

    private String openedAfterConfirm() {
        AppStart.find(app.current(), "btnOk").performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theActionSheetReportsBlocksAndHides() {
        poster("spammer", 0, 1, "buy now", 1);
        poster("rude", 0, 1, "hey", 2);
        poster("boring", 0, 1, "zzz", 3);
        TalkListFragment around = host(new TalkListFragment());
        around.onViewClick(R.id.txtAll);
        AppStart.settle();
        assertEquals(3, talks(around, 1));
        for (int id : new int[]{R.id.txtReport, R.id.txtBlockUser, R.id.txtHide}) {
            list(around).findViewHolderForAdapterPosition(0).itemView.performClick();
            // find() looks views up by their id's entry name.
            AppStart.find(app.current(), AppUtil.appContext.getResources().getResourceEntryName(id)).performClick();
            AppStart.settle();
            // Reloads the list so that position 0 is the next talk that is still shown.
            around.onViewClick(R.id.txtAll);
            AppStart.settle();
        }
        assertEquals(0, talks(around, 1));
        assertEquals(1, backend.chat.blocked.get(me.uid).size());
        assertEquals(2, backend.chat.reports.size());
        assertEquals(2, ReportedTalkStore.getAll().size());
    }

    @Test
    public void errorRepliesSignInAgainOrEndOnThePenaltyScreen() {
        poster("someone", 0, 1, "hello", 1);
        String token = AppUtil.prefs.getToken();
        // An expired token gets 600. The app signs in again for a new token and still loads the
        // one talk.
        backend.expired.add(token);
        TalkFragment talk = host(new TalkFragment());
        assertFalse(token.equals(AppUtil.prefs.getToken()));
        assertEquals(1, talks(talk, 2));

        // With no tokens left every request gets 401, which leads to the session-expired screen.
        backend.tokens.clear();
        talk.onViewClick(R.id.txtAll);
        AppStart.settle();
        assertEquals(SessionExpiredScreen.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        app.launch();
        me.isBlock = true;
        // Re-signing in for the expired token now gets 406 for the blocked user, which ends on the
        // penalty screen.
        backend.expired.add(AppUtil.prefs.getToken());
        host(new TalkFragment());
        assertEquals(PenaltyScreen.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
