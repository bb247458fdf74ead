package adapter.coupang;

import android.content.Context;

import app.adloader.AdLoadListener;
import config.AdConfig;

/**
 * Base of every mediation adapter: its network name, SDK class, unit and type, its config and
 * listener, and the defaults that an adapter overrides.
 */
public class AdapterBase {
    private final String name;
    /**
     * Stays empty unless the three-argument constructor sets it.
     */
    private String className = "";
    private boolean needsClassCheck;
    private boolean verified;
    private boolean initialized;
    protected String appId;
    protected String unitId;
    protected String adType;
    protected boolean isTestMode;
    protected boolean isUseWebView;
    protected Context appKey;
    protected AdLoadListener listener;
    private AdConfig adConfig;
    protected int loadTimeout = 10;
    protected int timeout = 10;
    protected int snsAdSizeCode;

    /**
     * For a real ad unit; the class-check fields keep their defaults, so no check is asked for.
     */
    public AdapterBase(String name, String appId, String unitId, String adType, AdConfig adConfig,
                       boolean isTestMode, boolean isUseWebView) {
        this.name = name;
        this.appId = appId;
        this.unitId = unitId;
        this.adType = adType;
        this.adConfig = adConfig;
        this.isTestMode = isTestMode;
        this.isUseWebView = isUseWebView;
    }

    /**
     * For the class check only: no unit, type or config is set.
     */
    public AdapterBase(String name, String className, boolean needsClassCheck) {
        this.name = name;
        this.className = className;
        this.needsClassCheck = needsClassCheck;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public boolean needsClassCheck() {
        return needsClassCheck;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The base only marks itself initialized; className is not used here.
     */
    public void initialize(Context context, String className) {
        initialized = true;
    }

    public void setAppKey(Context appKey) {
        this.appKey = appKey;
    }

    /** Starts loading the ad of the given type; the listener hears the result. */
    public void load(String adType) {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public Object getView() {
        return null;
    }

    /**
     * Falls back to getView, so an adapter overrides getView to supply its ad.
     */
    public Object getAdView() {
        return getView();
    }

    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }

    /** Whether the loaded ad can be shown. */
    public boolean isReady() {
        // isReady and isLoaded both end in canShow, so overriding canShow changes all three. The
        // base can never show.
        return canShow();
    }

    public boolean isLoaded() {
        return isReady();
    }

    public boolean canShow() {
        return false;
    }

    /** Whether the adapter shows its ad itself (through show) rather than by its view. */
    public boolean isSelfShowing() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public boolean isRefreshable() {
        // Refreshable by default; an adapter returns false to opt out.
        return true;
    }

    public boolean isRewarded() {
        return false;
    }

    protected AdConfig getAdConfig() {
        return adConfig;
    }

    protected void setAdConfig(AdConfig adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * The same value as getAdConfig, but public.
     */
    public AdConfig getConfig() {
        return adConfig;
    }
}
