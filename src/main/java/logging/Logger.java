package logging;

import android.util.Log;

/**
 * The app's log: each call writes its parts, joined by spaces, under one tag.
 */
public class Logger {
    private static final String TAG = "ychat";

    /**
     * Null parts print as "null"; log("a", 1) writes "a 1".
     */
    public static void log(Object... parts) {
        StringBuilder line = new StringBuilder();
        for (Object part : parts) {
            // A space goes only between parts, never before the first.
            if (line.length() > 0) line.append(' ');
            line.append(part);
        }
        Log.d(TAG, line.toString());
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
