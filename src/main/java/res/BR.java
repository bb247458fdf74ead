package res;

/**
 * Variable ids of the image-picker bindings, as the data-binding compiler would number them:
 * alphabetical, from 1.
 */
public class BR {
    /**
     * Numbered alphabetically from 1; adding a variable shifts every id after it.
     */
    public static final int badgeCount = 1;
    public static final int badgeVisible = 2;
    public static final int count = 3;
    public static final int enabled = 4;
    public static final int image = 5;
    public static final int label = 6;
    public static final int mode = 7;
    public static final int model = 8;
    public static final int selected = 9;
    public static final int textColor = 10;
    public static final int title = 11;
    public static final int visible = 12;
}
