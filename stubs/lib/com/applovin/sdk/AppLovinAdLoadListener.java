// Stand-in for the AppLovin ad SDK (not served by any registry): the members AdManager calls.
// It has no ads to give: a load reports no fill.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {
    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
