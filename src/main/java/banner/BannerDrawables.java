package banner;

import com.chat.ychat.R;

/**
 * The drawables of the JSON ad's banners.
 */
public final class BannerDrawables {
    /**
     * Drawable resource id used as the ad button's background.
     */
    public static final int buttonBackground = R.drawable.ad_button_background;
}
