package data;

import android.net.Uri;

/**
 * One picked or pickable image, known by its content Uri.
 */
public class Media {
    /**
     * Only the Uri is kept. Reading the image is left to whoever uses it.
     */
    private final Uri image;

    public Media(Uri image) {
        this.image = image;
    }

    public Uri getImage() {
        return image;
    }
}
