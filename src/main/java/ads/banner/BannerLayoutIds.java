/*
 * Exposes the app's banner layout resource id as a constant field.
 */
package ads.banner;

import com.chat.ychat.R;

public final class BannerLayoutIds {

    public static final int bannerLayoutId;

    static {
        bannerLayoutId = R.layout.ad_banner;
    }
}
