package sdk;

import android.content.Context;

import ads.banner.AdUtils;

/**
 * Starts the ad code once: the advertising id and the WebView user agent that its requests send.
 */
public class AdSdkInit {
    private static boolean initialized;

    public static void init(Context context) {
        if (initialized) return;
        // Set before the calls, so a second init during them returns at once.
        initialized = true;
        // The application context, so no activity is held by this work.
        AdUtils.fetchAdvertisingId(context.getApplicationContext());
        AdUtils.cacheUserAgent(context.getApplicationContext());
    }
}
