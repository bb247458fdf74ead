// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): a width and height in dp.
package com.igaworks.adpopcorn.style;

public class APSize {
    private final int width;
    private final int height;

    public APSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
