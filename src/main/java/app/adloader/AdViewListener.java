package app.adloader;

import adapter.coupang.AdapterBase;

/**
 * What the waterfall tells the banner or the ending popup; each overrides what it needs.
 */
public class AdViewListener {

    /**
     * Every callback is an empty default, so a listener overrides only the events it handles and
     * all others are ignored.
     */
    public void onAdLoaded(AdapterBase adapter) {
    }

    public void onAdFailedToLoad(AdapterBase adapter, String error) {
    }

    public void onAdapterStart(String name) {
    }

    public void onAdapterFailed(String name) {
    }

    public void onAdClicked() {
    }

    public void onImpression(String content) {
    }

    public void onClickEvent(String content) {
    }

    public void onClickReport(String prdtCd) {
    }

    public void onLoadReport(String prdtCd) {
    }
}
