package listener;

/**
 * A tap on a picture in a chat: its small and big image addresses.
 */
public interface ImageClickListener {
    /**
     * Both sizes are passed so the host can choose which to load.
     */
    void onImageClick(String smallUrl, String bigUrl);
}
