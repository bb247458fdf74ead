package sdk;

import android.content.Context;

/**
 * Keeps the Coupang Ads access key that the Coupang adapter was set up with.
 */
public class CoupangSdk {
    private static String accessKey;
    private static String networkName;

    public static void initialize(Context context, String accessKey, String networkName, Object options) {
        CoupangSdk.accessKey = accessKey;
        CoupangSdk.networkName = networkName;
    }
}
