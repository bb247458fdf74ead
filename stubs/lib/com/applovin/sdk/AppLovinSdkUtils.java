// Stand-in for the AppLovin ad SDK (not served by any registry): the members AdManager calls.
// It has no ads to give: a load reports no fill.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdkUtils {
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
