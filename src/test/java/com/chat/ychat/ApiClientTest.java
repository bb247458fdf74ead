package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.chat.ychat.api.ApiClient;
import com.chat.ychat.model.AccountResponse;
import com.chat.ychat.model.AuthResponse;
import com.chat.ychat.model.TalkListResponse;
import com.chat.ychat.util.AppUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.Backend;
import start.AppStart;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    /**
     * Host for the progress dialog each callback shows.
     */
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Boolean, not boolean, so the last case can reset it to null and prove the callback ran.
     */
    private Boolean hasData;
    private AccountResponse response;

    @Before
    public void backend() throws Exception {
        Backend.start();
    }

    /**
     * Restarted after each test, since one test stops the backend.
     */
    @After
    public void restart() throws Exception {
        Backend.start();
    }

    private <T extends AccountResponse> ApiClient.ResponseCallback<T> callback() {
        return new ApiClient.ResponseCallback<T>(activity) {
            @Override
            public void onResult(boolean ok, T reply) {
                hasData = ok;
                response = reply;
            }
        };
    }

    private void assertProgressHidden() {
        // The progress dialog must have been shown and then closed.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress != null && !progress.isShowing());
    }

    @Test
    public void aSignInReplyIsParsedIntoItsModel() {
        AppUtil.prefs.saveUserId("u1");
        AppUtil.apiService.requestAuth(this.<AuthResponse>callback());
        AppStart.settle();
        assertTrue(hasData);
        assertEquals("u1", ((AuthResponse) response).userProfile.uid);
        assertProgressHidden();
    }

    @Test
    public void aRefusedRequestAnErrorCodeAndAnUnreachableServerReportNoData() {
        // Refused with 401; the callback still gets the parsed body, with ok false.
        AppUtil.apiService.getMyTalkInfo(this.<TalkListResponse>callback());
        AppStart.settle();
        assertFalse(hasData);
        assertEquals(401, response.responseMsgCode);
        assertProgressHidden();

        // An empty user id is refused with 400.
        AppUtil.prefs.saveUserId("");
        AppUtil.apiService.requestAuth(this.<AuthResponse>callback());
        AppStart.settle();
        assertFalse(hasData);
        assertEquals(400, response.responseMsgCode);

        // With the server down there is no body: the reply is null and ok false.
        Backend.stop();
        hasData = null;
        AppUtil.apiService.requestAuth(this.<AuthResponse>callback());
        AppStart.settle();
        assertFalse(hasData);
        assertNull(response);
        assertProgressHidden();
    }
}
