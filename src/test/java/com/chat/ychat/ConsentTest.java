package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;
import android.widget.TextView;

import com.chat.ychat.chat.Activity_Warning;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.chat.TermsTextActivity;
import com.chat.ychat.chat.TermsWebActivity;
import com.chat.ychat.util.AppUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import start.AppStart;

/**
 * The consent screen shown on a launch before the terms are agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void okNeedsAllFourBoxes() {
        AppStart app = new AppStart();
        app.launch();
        app.play("checkFirst");
        app.play("checkSecond");
        app.play("checkThird");
        app.play("btnOk");
        assertEquals("모든 약관에 동의해야 합니다.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity_Warning.class, app.current().getClass());
        assertFalse(AppUtil.prefs.hasAgreedTerms());

        app.play("checkFourth");
        app.play("btnOk");
        assertTrue(AppUtil.prefs.hasAgreedTerms());
        assertEquals(SessionExpiredScreen.class, app.history.get(app.history.indexOf(Activity_Warning.class) + 1));
    }

    @Test
    public void cancelCloses() {
        AppStart app = new AppStart();
        app.launch();
        app.play("btnCancel");
        // Cancel closes the consent screen and leaves no screens at all.
        assertTrue(app.screens.isEmpty());
    }

    @Test
    public void linksOpenTheTermsTextAndPage() {
        AppStart app = new AppStart();
        app.launch();
        app.play("txtLocation");
        assertEquals(TermsTextActivity.class, app.current().getClass());
        TextView content = (TextView) AppStart.find(app.current(), "contentView");
        assertTrue(content.getText().toString().contains("(location)"));
        app.play("btnBack");

        app.play("txtPersonal");
        assertEquals(TermsWebActivity.class, app.current().getClass());
        WebView page = (WebView) AppStart.find(app.current(), "webView");
        assertEquals("file:///android_asset/terms_personal.html", page.getUrl());
        app.play("btnBack");
        assertEquals(Activity_Warning.class, app.current().getClass());
    }
}
