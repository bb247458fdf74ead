package data;

import java.util.List;

/**
 * A named group of images (an album): its name and its images.
 */
public class Caption {
    private final String text;
    private final List<Media> mediaList;

    public Caption(String text, List<Media> mediaList) {
        this.text = text;
        // The list is kept as given, without a copy, so changes the caller makes show here.
        this.mediaList = mediaList;
    }

    public String getText() {
        return text;
    }

    public List<Media> getMediaList() {
        return mediaList;
    }
}
