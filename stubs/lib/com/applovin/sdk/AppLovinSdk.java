// Stand-in for the AppLovin ad SDK (not served by any registry): the front door that Main calls.
// It has no ads to give, so there is nothing to set up.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    public static void initializeSdk(Context context) {
    }
}
