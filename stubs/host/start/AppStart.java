// The app's start on this machine: Robolectric stands in for the Android host. It starts the
// backend and ad server stand-ins (the ad server given one ad for each of the app's ad units),
// launches the manifest's launcher activity, follows every screen that the app
// opens, prints each screen's class and visible texts, plays the optional script (-Dscript=…:
// steps split by ',', each a view id name to tap, "id=text" to type ("id=@captcha" types what the
// captcha picture shows), or "back"), and saves a PNG
// of the last screen to target/start/last.png.
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import com.chat.ychat.util.AppUtil;

import server.AdServer;
import server.Backend;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /** The screens opened so far, the one shown on top. */
    public final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** Every screen opened, in turn. */
    public final List<Class<?>> history = new ArrayList<>();
    /** The last intent that the app sent outside itself, as to the gallery. */
    public Intent outside;
    private int opened;
    private Backend backend;
    private boolean verbose;

    @Test
    public void start() throws Exception {
        String script = System.getProperty("script", "");
        verbose = true;
        backend = Backend.start();
        AdServer.start()
                .sortList("YCHAT_BANNER", "02", "320px*50px", AdServer.unit("JSON_SHOP", "banner-1", "02"))
                .ad("banner-1", "YChat 추천 상품", "가까운 가게의 할인 소식", "9900", "https://shop.example/1")
                .sortList("YCHAT_ENDING", "04", "", AdServer.unit("JSON_SHOP", "ending-1", "02"))
                .ad("ending-1", "오늘의 특가", "앱을 닫기 전에 확인하세요", "19900", "https://shop.example/2")
                .sortList("YCHAT_INTERSTITIAL", "03", "", AdServer.unit("JSON_SHOP", "interstitial-1", "02"))
                .ad("interstitial-1", "새로운 소식", "토크 탭의 전면 광고", "0", "https://shop.example/3");
        launch();
        for (String step : script.split(",")) {
            if (step.trim().isEmpty()) continue;
            System.out.println("> " + step.trim());
            int opened = this.opened;
            play(step.trim());
            if (opened == this.opened) print();
        }
        screenshot(new File("target/start/last.png"));
    }

    /** Launches the launcher activity and follows what it opens. */
    public void launch() {
        Application app = RuntimeEnvironment.getApplication();
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public Activity current() {
        return screens.peek().get();
    }

    /** Plays one step on the current screen and follows the screens it opens or closes. */
    public void play(String step) {
        Activity activity = current();
        if (step.equals("back")) {
            // Back goes straight to the activity, not to a shown dialog as on Android.
            activity.onBackPressed();
        } else if (step.contains("=")) {
            String[] parts = step.split("=", 2);
            // "@captcha" types what the captcha picture shows, as a person reading it would.
            String text = parts[1].equals("@captcha") ? backend.users.get(AppUtil.prefs.getUserId()).captcha : parts[1];
            ((EditText) find(activity, parts[0])).setText(text);
        } else {
            View view = find(activity, step);
            if (view == null) throw new IllegalArgumentException("no view " + step + " on " + activity.getClass().getName());
            view.performClick();
        }
        follow();
    }

    /** The view with that id name in the dialog on top, else on the screen. */
    public static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) return null;
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            View view = dialogs.get(i).isShowing() ? dialogs.get(i).findViewById(id) : null;
            if (view != null) return view;
        }
        return activity.getWindow().getDecorView().findViewById(id);
    }

    /** Opens a screen with the intent its caller builds, and follows what it opens. */
    public void open(Intent intent) {
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // The screen below stops before the new one is set up; Android stops it only after the new
        // one resumes.
        if (!screens.isEmpty() && !current().isFinishing()) screens.peek().pause().stop();
        screens.push(controller);
        history.add(controller.get().getClass());
        controller.setup();
        opened++;
        settle();
        print();
        follow();
    }

    /** Lets the app's work run, then opens what it started or goes back from what it closed. */
    public void follow() {
        settle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component counts as leaving the app; Android may resolve it to the
        // app's own activities.
        if (next != null && next.getComponent() == null) {
            outside = next;
            if (verbose) System.out.println("== (outside the app: " + next.getAction() + ")");
            return;
        }
        if (next != null) {
            // Only FLAG_ACTIVITY_CLEAR_TASK is honoured; other flags and launch modes are not, so
            // each start pushes a new screen.
            if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                while (!screens.isEmpty()) screens.pop().destroy();
            }
            dropFinished();
            open(next);
            return;
        }
        if (current().isFinishing()) {
            // The finished screen is destroyed before the one below comes back; Android resumes
            // that one first.
            dropFinished();
            if (!screens.isEmpty()) {
                screens.peek().restart().resume();
                opened++;
                print();
                follow();
            }
        }
    }

    private void dropFinished() {
        while (!screens.isEmpty() && current().isFinishing()) screens.pop().pause().stop().destroy();
    }

    /** Runs the main looper while the app's requests come back. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void print() {
        if (!verbose) return;
        if (screens.isEmpty()) {
            System.out.println("== (the app closed)");
            return;
        }
        Activity activity = current();
        System.out.println("== " + activity.getClass().getName());
        printTexts(activity.getWindow().getDecorView(), "   ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) printTexts(dialog.getWindow().getDecorView(), "   dialog: ");
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) System.out.println("   toast: " + toast);
        ShadowToast.reset();
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().toString();
            if (shown.isEmpty() && text.getHint() != null) shown = "(" + text.getHint() + ")";
            if (view instanceof CompoundButton) shown = (((CompoundButton) view).isChecked() ? "[x] " : "[ ] ") + shown;
            if (!shown.isEmpty()) System.out.println(indent + shown.replace("\n", " / "));
        } else if (view instanceof WebView) {
            System.out.println(indent + "web: " + ((WebView) view).getUrl());
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i), indent);
        }
    }

    public void screenshot(File file) throws Exception {
        if (screens.isEmpty()) return;
        View root = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file);
    }
}
