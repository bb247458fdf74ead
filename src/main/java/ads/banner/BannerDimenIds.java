/*
 * Exposes the app's banner height dimension resource id as a constant.
 */
package ads.banner;

import com.chat.ychat.R;

public final class BannerDimenIds {

    public static final int bannerDimenId;

    static {
        bannerDimenId = R.dimen.banner_height;
    }
}
