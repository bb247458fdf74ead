package listener;

/**
 * What a banner tells its host.
 */
public interface AdEventListener {
    /**
     * Both outcomes arrive here, so hosts must handle success false.
     */
    void onLoadResult(boolean success, String message);

    void onAdClicked();
}
