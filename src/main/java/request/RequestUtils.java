package request;

import android.util.Log;

import com.applovin.impl.sdk.SdkInstance;

import java.util.HashMap;
import java.util.Map;

import settings.Settings;

/**
 * URLs, parameters and error handling shared by the SDK's network tasks.
 */
public final class RequestUtils {
    private static final String TAG = "RequestUtils";

    private RequestUtils() {
    }

    /**
     * No slash is added between base and endpoint, so the base must end with one.
     */
    public static String buildUrl(String endpoint, SdkInstance sdk) {
        return sdk.B(Settings.API_URL) + endpoint;
    }

    /**
     * Same rule as buildUrl, on the backup base.
     */
    public static String buildBackupUrl(String endpoint, SdkInstance sdk) {
        return sdk.B(Settings.API_BACKUP_URL) + endpoint;
    }

    /** Query parameters every request carries. */
    public static Map<String, String> buildParameters(SdkInstance sdk) {
        // A new map on each call, so callers may add their own entries.
        Map<String, String> parameters = new HashMap<>();
        parameters.put("platform", "android");
        return parameters;
    }

    /** A failed request is only logged; nothing is retried from here. */
    public static void handleErrorCode(int statusCode, SdkInstance sdk) {
        Log.w(TAG, "Request failed with status " + statusCode);
    }
}
