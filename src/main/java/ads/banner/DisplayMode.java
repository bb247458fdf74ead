/*
 * Two display modes; the dialog keeps the chosen one as its name string.
 */
package ads.banner;

public enum DisplayMode {
    NORMAL,
    FULL;
}
