package ads.banner;

import com.chat.ychat.R;

/**
 * The views of the JSON ad's banner layouts.
 */
public final class BannerViewIds {
    /**
     * View ids to look up inside an inflated banner layout.
     */
    public static final int image = R.id.ad_image;
    public static final int title = R.id.ad_title;
    public static final int description = R.id.ad_description;
    public static final int close = R.id.ad_close;
    public static final int adPolicy = R.id.ad_policy;
}
