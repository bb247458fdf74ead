package listener;

/**
 * A tap on a profile photo: its small and big image addresses.
 */
public interface PhotoClickListener {
    /**
     * Same shape as onImageClick, but for profile photos.
     */
    void onPhotoClick(String small, String big);
}
