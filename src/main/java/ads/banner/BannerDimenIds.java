package ads.banner;

public final class BannerDimenIds {

    /**
     * A fixed resource id, assigned once when the class loads.
     */
    public static final int bannerDimenId;

    static {
        bannerDimenId = 2131165605;
    }
}
