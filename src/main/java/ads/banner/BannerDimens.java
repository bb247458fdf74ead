package ads.banner;

import com.chat.ychat.R;

/**
 * The banner sizes (dimension resources).
 */
public final class BannerDimens {
    /**
     * These are dimension resource ids, not pixel sizes; resolve them with getDimensionPixelSize.
     */
    public static final int bannerWidth = R.dimen.banner_width;
    public static final int bannerHeight = R.dimen.banner_height;
    public static final int banner320x100Height = R.dimen.banner_320x100_height;
    public static final int banner300x250Width = R.dimen.banner_300x250_width;
    public static final int banner300x250Height = R.dimen.banner_300x250_height;
}
