package com.ixvofen.naswall;

import android.graphics.Bitmap;

/**
 * Mutable holder for one ad entry; the fields are public, so the getters and setters are not the
 * only access.
 */
public final class NASWallServiceAdInfo
{
    public int index;
    public int height;
    public int width;
    public int priority;

    public String url;
    public String title;
    public String label;
    public String description;
    public String link;
    /**
     * Holds the image as a string, separate from the Bitmap in image.
     */
    public String image1;

    public Bitmap image;

    public boolean enabled;

    /**
     * Parameter order differs from field order; desc sets description, img1 sets image1, and image
     * stays null until setImage.
     */
    public NASWallServiceAdInfo(String title, String desc, int index, String url, int width, int height, String img1, boolean enabled, String label, int priority, String link)
    {
        this.title = title;
        this.description = desc;
        this.index = index;
        this.url = url;
        this.width = width;
        this.height = height;
        this.image1 = img1;
        this.enabled = enabled;
        this.label = label;
        this.priority = priority;
        this.link = link;
    }

    public int getIndex() {

        return index;
    }

    public String getUrl() {

        return url;
    }

    public int getHeight() {

        return height;
    }

    public int getWidth() {

        return width;
    }

    public Bitmap getImage() {

        return image;
    }

    public String getDescription() {

        return description;
    }

    public void setIndex(int value) {

        index = value;
    }

    public void setHeight(int value) {

        height = value;
    }

    public void setWidth(int value) {

        width = value;
    }

    public void setPriority(int value) {

        priority = value;
    }

    public void setLabel(String value) {

        label = value;
    }

    public void setLink(String value) {

        link = value;
    }

    public void setImage(Bitmap x) {

        image = x;
    }

    public void setDescription(String desc) {

        description = desc;
    }

    public void setImage1(String img1) {

        image1 = img1;
    }

    public void setTitle(String title) {

        this.title = title;
    }

    public void setUrl(String url) {

        this.url = url;
    }

    public void setEnabled(boolean value) {

        enabled = value;
    }

    public boolean isEnabled() {

        return enabled;
    }

    public String getImage1() {

        return image1;
    }

    public String getTitle() {

        return title;
    }

    public int getPriority() {

        return priority;
    }

    public String getLabel() {

        return label;
    }

    public String getLink() {

        return link;
    }
}
