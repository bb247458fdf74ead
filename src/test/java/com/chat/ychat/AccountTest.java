package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.chat.ychat.chat.ManualActivity;
import com.chat.ychat.ChatRoomActivity;
import com.chat.ychat.chat.AccountInfoActivity;
import com.chat.ychat.chat.ProfileInputScreen;
import com.chat.ychat.chat.SessionExpiredScreen;
import com.chat.ychat.chat.SettingsActivity;
import com.chat.ychat.chat.TermsTextActivity;
import com.chat.ychat.chat.WebViewActivity;
import com.chat.ychat.util.AppUtil;
import com.chat.ychat.util.IntentUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.Backend;
import start.AppStart;

/**
 * Each test starts a fresh Backend and drives screens by view id; "id=text" types into a field.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private Backend backend;
    private final AppStart app = new AppStart();

    @Before
    public void signIn() throws Exception {
        backend = Backend.start();
        // Marked agreed before launch, so the first screen is the profile form.
        AppUtil.prefs.setAgreedTerms(true);
        app.launch();
    }

    private Backend.User me() {
        // The backend's record of the signed-in user, so asserts check what was stored.
        return backend.users.get(AppUtil.prefs.getUserId());
    }

    private String text(String id) {
        return ((TextView) AppStart.find(app.current(), id)).getText().toString();
    }

    private void open(Class<? extends Activity> screen, String extra) {
        app.open(new Intent(AppUtil.appContext, screen).putExtra(IntentUtils.EXTRA, extra));
    }

    @Test
    public void aNewUserSavesAProfileBehindTheCaptchaAndSignInGoesOn() {
        assertEquals(ProfileInputScreen.class, app.current().getClass());
        assertNotNull(((ImageView) AppStart.find(app.current(), "iv_captcha")).getDrawable());

        // An empty form is refused with the nickname prompt first.
        app.play("txtSubmit");
        assertEquals("닉네임을 입력해 주세요.", ShadowToast.getTextOfLatestToast());
        app.play("editNickname=Mina");
        app.play("rbWoman");
        app.play("btnAgeUp");
        // A code sure to differ from the real one: "1111" when it is "0000", else "0000".
        app.play("txtCaptcha=" + (me().captcha.equals("0000") ? "1111" : "0000"));
        app.play("txtSubmit");
        assertEquals("자동입력 방지 문자가 맞지 않습니다.", ShadowToast.getTextOfLatestToast());
        // A wrong captcha saves nothing on the backend.
        assertNull(me().nickname);

        app.play("txtCaptcha=" + me().captcha);
        app.play("txtSubmit");
        assertEquals("Mina", me().nickname);
        // rbWoman is stored as gender 1; one tap of btnAgeUp gives age 21.
        assertEquals(1, me().gender);
        assertEquals(21, me().age);
        // Sign-in passes through SessionExpiredScreen on the way to the chat room.
        assertEquals(SessionExpiredScreen.class, app.history.get(app.history.size() - 2));
        assertEquals(ChatRoomActivity.class, app.current().getClass());
    }

    /**
     * Answers every query with one row whose DATA column is the test image's path.
     */
    public static class Gallery extends ContentProvider {
        /**
         * Static, since Robolectric creates the provider itself and the test cannot hand it a
         * value.
         */
        static String path;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aPickedPhotoIsUploadedWithItsThumbnailAndCanBeDeleted() throws Exception {
        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");

        app.play("imgProfile");
        assertEquals(Intent.ACTION_PICK, app.outside.getAction());
        // Returns the pick that the screen asked for with ACTION_PICK.
        shadowOf(app.current()).receiveResult(app.outside, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/1")));
        // Lets the upload finish before the backend is read.
        AppStart.settle();
        // The 1200x800 image goes up with a smaller thumbnail; the sizes are only compared.
        assertTrue(me().image.length > me().thumbnail.length);

        app.play("btnDeletePhoto");
        assertNull(me().image);
    }

    @Test
    public void settingsAreKeptAndTheTalkRefreshReachesTheBackend() {
        open(SettingsActivity.class, null);
        app.play("chkChatFirst");
        assertTrue(AppUtil.prefs.isChatEnabled());
        // One tap turns chat on and talk refresh off; refresh also reaches the backend as "false".
        app.play("chkTalkRefresh");
        assertFalse(AppUtil.prefs.isTalkRefresh());
        assertEquals("false", me().settings.get("TalkRefresh"));
    }

    @Test
    public void theManualShowsItsTextOpensTheTermsAndDeletesTheAccount() {
        open(ManualActivity.class, null);
        assertTrue(text("txtContent").contains("사용설명서"));
        app.play("btnTermsLocation");
        assertEquals(TermsTextActivity.class, app.current().getClass());
        app.play("back");

        // Kept so that me() after retiring can be shown to be a different record.
        Backend.User deleted = me();
        app.play("btnRetire");
        app.play("btnOk");
        assertNotSame(deleted, me());
        assertEquals("탈퇴되었습니다.", ShadowToast.getTextOfLatestToast());
        assertTrue(app.history.get(app.history.size() - 2) == SessionExpiredScreen.class);
        // Retiring leaves a single screen, with SessionExpiredScreen just before it in history.
        assertEquals(1, app.screens.size());
    }

    @Test
    public void accountInfoShowsTheAppAndOpensTermsPagesInTheWebView() {
        open(AccountInfoActivity.class, null);
        // The body is the user_manual string resource.
        assertEquals(AppUtil.appContext.getString(R.string.user_manual), text("txtContent"));
        app.play("btnTermsPrivacy");
        assertEquals(WebViewActivity.class, app.current().getClass());
        WebView page = (WebView) AppStart.find(app.current(), "webview");
        // Terms come from a bundled asset, not from the network.
        assertEquals("file:///android_asset/terms_privacy.html", page.getUrl());
        app.play("btnBack");
        assertEquals(AccountInfoActivity.class, app.current().getClass());
    }
}
