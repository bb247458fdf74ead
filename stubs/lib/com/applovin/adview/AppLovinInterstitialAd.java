// Stand-in for the AppLovin ad SDK (not served by any registry): the members AdManager calls.
// It has no ads to give: a load reports no fill.
package com.applovin.adview;

import android.content.Context;

public class AppLovinInterstitialAd {
    public static boolean isAdReadyToDisplay(Context context) {
        return false;
    }
}
