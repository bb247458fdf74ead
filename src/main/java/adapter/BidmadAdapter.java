package adapter;

import android.content.Context;

import adapter.coupang.AdapterBase;

/**
 * The ADOP Bidmad adapter. The Bidmad SDK is not part of this app, so AdIntegrationHelper never
 * verifies it and the waterfall skips its units; a load that comes anyway reports no fill.
 */
public class BidmadAdapter extends AdapterBase {

    /**
     * The base gets adSize as its adType, isSupportClickOverride as isTestMode and isRealTime as
     * isUseWebView; context, adType, accessKey and any config are not kept.
     */
    public BidmadAdapter(Context context, String adNetworkName, String dspAppID, String dspBlockID, String adSize, String adType, boolean isSupportClickOverride, boolean isRealTime, String accessKey) {
        super(adNetworkName, dspAppID, dspBlockID, adSize, null, isSupportClickOverride, isRealTime);
    }

    /** Whether a native ad view was handed in; none is, without the SDK. */
    public boolean isNativeAdViewSet() {
        return false;
    }

    /**
     * Every load ends in a failure report, so a listener is never left waiting for a result.
     */
    @Override
    public void load(String adType) {
        super.load(adType);
        if (listener != null) listener.onFailLoad("No fill");
    }
}
