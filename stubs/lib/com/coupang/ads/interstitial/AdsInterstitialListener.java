// Stand-in for the Coupang Ads SDK (not served by any registry): the members the in-tree
// CoupangAdapter calls.
package com.coupang.ads.interstitial;

public interface AdsInterstitialListener {
}
