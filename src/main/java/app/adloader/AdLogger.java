package app.adloader;

import android.content.Context;
import android.util.Log;

import com.chat.ychat.util.AppUtil;

/**
 * The ad code's debug log.
 */
public class AdLogger {
    private static final String TAG = "AdSdk";

    public static void log(String message) {
        Log.d(TAG, message);
    }

    public static void log(String tag, String message) {
        // Every message uses the one AdSdk tag, with the caller's tag as a prefix, so one log
        // filter shows them all.
        Log.d(TAG, tag + " " + message);
    }

    public static void logError(String tag, String message) {
        Log.e(TAG, tag + " " + message);
    }

    public static Context getAppContext() {
        return AppUtil.appContext;
    }
}
