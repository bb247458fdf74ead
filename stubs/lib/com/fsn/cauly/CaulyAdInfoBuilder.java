// Stand-in for the Cauly ad SDK (not served by any registry): the members AdManager calls.
package com.fsn.cauly;

public class CaulyAdInfoBuilder {
    private final String appCode;
    private String effect = "RightSlide";
    private int reloadInterval = 30;
    private boolean defaultBannerAd = true;

    public CaulyAdInfoBuilder(String appCode) {
        this.appCode = appCode;
    }

    public CaulyAdInfoBuilder effect(String effect) {
        this.effect = effect;
        return this;
    }

    public CaulyAdInfoBuilder reloadInterval(int seconds) {
        this.reloadInterval = seconds;
        return this;
    }

    public CaulyAdInfoBuilder enableDefaultBannerAd(boolean enable) {
        this.defaultBannerAd = enable;
        return this;
    }

    public CaulyAdInfo build() {
        return new CaulyAdInfo(appCode, effect, reloadInterval, defaultBannerAd);
    }
}
