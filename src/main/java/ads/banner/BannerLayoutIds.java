package ads.banner;

public final class BannerLayoutIds {

    /**
     * A fixed resource id, assigned once when the class loads.
     */
    public static final int bannerLayoutId;

    static {
        bannerLayoutId = 2131034275;
    }
}
