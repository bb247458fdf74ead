// Stand-in for the AppLovin ad SDK (not served by any registry): the members AdManager calls.
// It has no ads to give: a load reports no fill.
package com.applovin.adview;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;

public class AppLovinAdView extends FrameLayout {
    /** AppLovin's code for "no fill". */
    public static final int NO_FILL = 204;
    private AppLovinAdLoadListener listener;

    public AppLovinAdView(AppLovinAdSize size, Context context) {
        super(context);
    }

    public void setAdLoadListener(AppLovinAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadNextAd() {
        if (listener != null) listener.failedToReceiveAd(NO_FILL);
    }
}
