package callback;

import ads.banner.AdEvent;

/**
 * What an interstitial or ending popup tells its host.
 */
public interface AdActionListener {
    /**
     * Reports whether the ad loaded, with a message describing the result.
     */
    void onLoaded(boolean success, String message);

    void onAction(AdEvent event);

    void onShow();

    void onClose();
}
