package request;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import api.AdRequester;
import app.adloader.AdLogger;

/**
 * Calls an ad's tracking URL (impression or click).
 */
public class EventTracker {

    public static void track(Context context, String url, String label) {
        // An ad without this tracking URL is skipped, and nothing is logged.
        if (TextUtils.isEmpty(url)) return;
        AdLogger.log("[EventTracker] " + label + " " + url);
        AdRequester.get(context, url, new HashMap<>(), null);
    }
}
