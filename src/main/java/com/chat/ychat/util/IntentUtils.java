package com.chat.ychat.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.Serializable;

import cz.msebera.android.httpclient.NameValuePair;

/**
 * Starts screens from the app context; the extra that a screen reads back through
 * BaseActivity.getExtraString or getItem goes under EXTRA.
 */
public class IntentUtils {
    public static final String EXTRA = "extra";

    private static Intent intent(Class<?> screen) {
        // NEW_TASK is needed because these screens start from the application context, not from an
        // activity.
        return new Intent(AppUtil.appContext, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void startActivity(Class<?> screen) {
        AppUtil.appContext.startActivity(intent(screen));
    }

    /** Starts the screen with each name, value pair as a string extra. */
    public static void startActivityWithExtras(Class<?> screen, NameValuePair... extras) {
        Intent intent = intent(screen);
        // Each value goes in as a String extra under its own name, not under EXTRA.
        for (NameValuePair extra : extras) intent.putExtra(extra.getName(), extra.getValue());
        AppUtil.appContext.startActivity(intent);
    }

    public static void startActivityWithSerializable(Class<?> screen, Serializable item) {
        AppUtil.appContext.startActivity(intent(screen).putExtra(EXTRA, item));
    }

    public static void startActivityWithExtra(Class<?> screen, String extra) {
        AppUtil.appContext.startActivity(intent(screen).putExtra(EXTRA, extra));
    }

    /** Starts the screen in a new task, clearing the screens of the old one. */
    public static void startActivityNewTask(Class<?> screen) {
        // CLEAR_TASK works together with the NEW_TASK flag already set, and it finishes every
        // screen of the old task first.
        AppUtil.appContext.startActivity(intent(screen).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    /** Opens the app's page in the store, to review it. */
    public static void openReviewPage() {
        // The market: scheme needs an app that handles it. Without one, startActivity throws
        // ActivityNotFoundException.
        AppUtil.appContext.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppUtil.appContext.getPackageName())).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finishAndStartActivity(Activity activity, Class<?> screen) {
        // The activity itself is the context here, so no NEW_TASK flag is set. It finishes after
        // the start has been requested.
        activity.startActivity(new Intent(activity, screen));
        activity.finish();
    }
}
