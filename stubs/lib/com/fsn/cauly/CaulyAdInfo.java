// Stand-in for the Cauly ad SDK (not served by any registry): the members AdManager calls.
package com.fsn.cauly;

public class CaulyAdInfo {
    public final String appCode;
    public final String effect;
    public final int reloadInterval;
    public final boolean defaultBannerAd;

    CaulyAdInfo(String appCode, String effect, int reloadInterval, boolean defaultBannerAd) {
        this.appCode = appCode;
        this.effect = effect;
        this.reloadInterval = reloadInterval;
        this.defaultBannerAd = defaultBannerAd;
    }
}
