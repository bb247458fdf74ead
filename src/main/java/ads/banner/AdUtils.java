/*
 * Static helpers for the ad SDK. They store and read an advertising identifier under "Key.ADID",
 * read the app version, format a numeric price with a 원 suffix, check whether the Activity behind
 * a Context is finishing, and cache the WebView user agent under "Key.USER_AGENT".
 * fetchAdvertisingId writes its value on a background thread, so getAdId returns whatever
 * PrefsHelper last stored, which can predate that task.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.adloader.PrefsHelper;

import java.text.DecimalFormat;
import java.util.UUID;

public class AdUtils {
    @Nullable
    private static Activity findActivity(@NonNull Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    public static void fetchAdvertisingId(final Context context) {

        // Runs on the AsyncTask pool because getAdvertisingIdInfo blocks and is not allowed on the
        // main thread.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                AdvertisingIdClient.Info adInfo = null;

                try {
                    if (context != null) {
                        adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                        if (adInfo != null && !adInfo.isLimitAdTrackingEnabled()) {
                            String adid = adInfo.getId();
                            PrefsHelper.putString(context, "Key.ADID", adid);
                        } else {
                            String adid = UUID.randomUUID().toString();
                            if (adid != null) {
                                PrefsHelper.putString(context, "Key.ADID", adid);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    // Covers the paths that never assigned adInfo, such as a null context or an
                    // exception from getAdvertisingIdInfo; each of them stores a random UUID.
                    if (adInfo == null) {
                        String adid = UUID.randomUUID().toString();
                        if (adid != null) {
                            PrefsHelper.putString(context, "Key.ADID", adid);
                        }
                    }
                }
            }
        });
    }

    public static String getAdId(Context context) {
        return PrefsHelper.getString(context, "Key.ADID");
    }

    public static String getAppVersion(Context context) {
        String version = null;
        try {
            // Returns null if the package lookup throws NameNotFoundException.
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return version;
    }

    public static String formatPrice(String price) {
        if (price.equals("")) return "";
        long _price;

        try {
            _price = Long.parseLong(price);
        } catch (Exception e) {
            return price;
        }

        // Groups by thousands, so "1500000" becomes "1,500,000원"; text that does not parse as a
        // long, such as "1,500", is returned unchanged, and "" returns "".
        DecimalFormat df = new DecimalFormat("###,###");
        return df.format(_price) + "원";
    }

    protected static boolean isActivityAlive(Context context) {
        Activity activity = findActivity(context);
        if (activity == null) {
            // A context with no Activity behind it counts as alive, so only a finishing Activity
            // returns false.
            return true;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return true;
    }

    public static void cacheUserAgent(Context context) {
        // Builds a throwaway WebView only to read its default user agent; WebView must be created
        // on the main thread.
        PrefsHelper.putString(context, "Key.USER_AGENT", new WebView(context).getSettings().getUserAgentString());
    }

}
