package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.chat.ychat.chat.PenaltyScreen;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.util.AppUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Backend;
import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private Backend backend;
    private final AppStart app = new AppStart();

    @Before
    public void agreed() throws Exception {
        // Gives each test empty users and tokens. Agreeing to the terms lets launch() skip the
        // warning screen.
        backend = Backend.start();
        AppUtil.prefs.setAgreedTerms(true);
    }

    @Test
    public void signsInWithATokenBoundToTheUidAndAgainOnTheNextStart() {
        app.launch();
        // A new uid has no nickname yet, so sign-in lands on profile input.
        assertEquals(ProfileInputScreen.class, app.current().getClass());
        String uid = AppUtil.prefs.getUserId();
        String token = AppUtil.prefs.getToken();
        assertEquals(uid, backend.tokens.get(token));

        backend.user(uid).nickname = "Mina";
        // The user count must not grow on the second launch, so the stored uid is signed in again
        // rather than replaced.
        int users = backend.users.size();
        app.launch();
        assertEquals(ChatRoomActivity.class, app.current().getClass());
        assertEquals("Mina", AppUtil.prefs.getUserProfile().nickname);
        assertEquals(uid, AppUtil.prefs.getUserId());
        // Every sign-in issues a fresh token, still bound to the same uid.
        assertNotEquals(token, AppUtil.prefs.getToken());
        assertEquals(uid, backend.tokens.get(AppUtil.prefs.getToken()));
        assertEquals(users, backend.users.size());
    }

    @Test
    public void aBlockedUserIsSignedOutOntoThePenaltyScreen() {
        app.launch();
        backend.user(AppUtil.prefs.getUserId()).isBlock = true;
        app.launch();
        assertEquals("운영정책 위반으로 이용이 제한되었습니다.", ShadowToast.getTextOfLatestToast());
        // Being blocked clears the token to an empty string, and the penalty screen is left as the
        // only screen.
        assertEquals("", AppUtil.prefs.getToken());
        assertEquals(PenaltyScreen.class, app.current().getClass());
        assertEquals(1, app.screens.size());
    }
}
