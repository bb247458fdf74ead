package sdk;

import android.content.Context;

/**
 * Sets up the Coupang Ads SDK for the Coupang adapter. The SDK (its stand-in) needs no key to
 * load its ads, so there is nothing to keep.
 */
public class CoupangSdk {

    /**
     * All four arguments are ignored, and repeat calls change nothing.
     */
    public static void initialize(Context context, String accessKey, String networkName, Object options) {
    }
}
