package ads.banner;

import com.chat.ychat.R;

/**
 * The layouts of the JSON ad's banners.
 */
public final class BannerLayouts {
    /**
     * Layout resource ids to inflate, not views.
     */
    public static final int banner = R.layout.ad_banner;
    public static final int banner300x250 = R.layout.ad_banner_300x250;
    public static final int imageBanner = R.layout.ad_image_banner;
    public static final int nativeBanner = R.layout.ad_native_banner;
}
