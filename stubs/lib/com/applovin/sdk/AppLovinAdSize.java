// Stand-in for the AppLovin ad SDK (not served by any registry): the members AdManager calls.
// It has no ads to give: a load reports no fill.
package com.applovin.sdk;

public class AppLovinAdSize {
    public static final AppLovinAdSize BANNER = new AppLovinAdSize(50);
    private final int height;

    private AppLovinAdSize(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
