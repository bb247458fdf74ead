package app.adloader;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.TypedValue;

/**
 * Connectivity, landing pages and sizes for the ad code.
 */
public class NetworkUtils {

    public static boolean isConnected(Context context) {
        // Returns false when the connectivity service is missing, when there is no active network,
        // or when that network is not connected.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Opens the landing page in the browser. */
    public static void openUrl(Context context, String url, boolean inApp) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }

    /** A dimension resource in dp. */
    public static int getDimension(Context context, int resId) {
        // Dividing by density turns the pixel size back into dp; for example, 48px at density 3.0
        // gives 16.
        return Math.round(context.getResources().getDimension(resId) / context.getResources().getDisplayMetrics().density);
    }
}
