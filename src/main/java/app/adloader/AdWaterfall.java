/*
 * Builds an ordered list of ad adapters from an ad-info JSON object and tries them one at a time
 * until one loads. Each constructor first runs the SDK integration check, then parseAdapters,
 * whose skip rules depend on that check. loadNext takes the next adapter, initializes it if
 * needed, and attaches a listener. That listener forwards results to the caller's AdViewListener
 * and, on failure, calls loadNext again. adapterIndex, currentAdapter and listener are shared
 * state between loadNext, those callbacks and retryLoad.
 */
package app.adloader;

import adapter.coupang.AdBannerView;
import adapter.coupang.AdapterBase;
import adapter.BidmadAdapter;
import adapter.coupang.CoupangAdapter;
import adapter.KakaoAdapter;
import adapter.coupang.WebAdAdapter;

import adsize.AdSize;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;

import app.ad.AdNetwork;
import app.ad.AdUnit;
import app.ad.SdkType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdWaterfall {
    private final Context context;
    /**
     * Index of the adapter loadNext takes next. It only grows, except that parseAdapters resets it
     * to 0.
     */
    private int adapterIndex = 0;
    private ArrayList<AdapterBase> adapters;
    private AdapterBase currentAdapter;
    private AdViewListener listener;

    /**
     * Read by parseAdapters to pick each unit's ad type and overwritten there unless it is
     * NATIVE_AD. startLoad passes it on to the adapter.
     */
    private String adType;
    /**
     * Both indexes stay -1 within this class and are passed only to WebAdAdapter.
     */
    private int rowIndex = -1;
    private int colIndex = -1;

    /**
     * adType is null here, so parseAdapters derives a type from each unit's fields.
     */
    public AdWaterfall(Context context, JSONObject adInfoJson) {
        this.context = context;
        // Must precede parseAdapters, because parseAdapters drops SDK units that isVerified
        // rejects, and isVerified reads the map this call fills.
        AdIntegrationHelper.verifyIntegration(context);
        parseAdapters(adInfoJson);
    }

    public AdWaterfall(Context context, JSONObject adInfoJson, String adType, AdSize adSize) {
        this.context = context;
        // Set before parseAdapters so the caller's type takes part in choosing each unit's adapter
        // type.
        this.adType = adType;
        AdIntegrationHelper.verifyIntegration(context);
        parseAdapters(adInfoJson);
    }

    /**
     * Runs from the main-thread post, so it reads adType as it stands when the task runs.
     */
    private void startLoad() {
        currentAdapter.load(adType);
    }

    /**
     * Returns true once an adapter has been queued for loading. When the list is used up, it
     * reports "No fill" through onAdFailedToLoad and returns false; currentAdapter is then the
     * last one tried, or null if no adapter was ever taken.
     */
    public synchronized boolean loadNext(AdViewListener listener) {
        this.listener = listener;

        if (adapters.size() > adapterIndex) {
            // Post-increment takes the adapter at adapterIndex and moves past it, so a later call
            // continues with the following one.
            currentAdapter = adapters.get(adapterIndex++);

            // Initialization and the app key happen only once per adapter, even if retries reach
            // it again.
            if (!currentAdapter.isInitialized()) {
                currentAdapter.initialize(context, currentAdapter.getClassName());

                currentAdapter.setAppKey(AdLogger.getAppContext());
            }

            // The callbacks read the currentAdapter field when they fire, so they name whichever
            // adapter loadNext picked last.
            currentAdapter.setListener(new AdLoadListener() {
                @Override
                public void onLoaded() {
                    super.onLoaded();
                    AdLogger.log(currentAdapter.getName() + " ADLoaded");
                    listener.onAdLoaded(currentAdapter);
                }

                @Override
                public void onFailLoad(String error) {
                    super.onFailLoad(error);
                    AdLogger.log(currentAdapter.getName() + "  AD FailLoad: " + error);

                    listener.onAdapterFailed(currentAdapter.getName());

                    // This tests the list size, not the position, so with a non-empty list every
                    // failure calls loadNext. With two adapters that both fail, the second failure
                    // calls loadNext at index 2, which reports "No fill" and stops. The else
                    // branch runs only for an empty list.
                    if (adapters.size() > 0) {
                        loadNext(listener);
                    } else {
                        listener.onAdFailedToLoad(currentAdapter, error);
                    }
                }

                @Override
                public void onClicked() {
                    super.onClicked();
                    AdLogger.log(currentAdapter.getName() + "  ADClicked");
                    listener.onAdClicked();
                }
            });

            // The listener hears about the start before the load begins, because the load itself
            // is posted.
            listener.onAdapterStart(currentAdapter.getName());
            // Start loading on the main thread
            new Handler(Looper.getMainLooper()).post(this::startLoad);
            // Returns before the posted load runs, so true means only that an adapter was started,
            // not that an ad loaded.
            return true;
        }

        listener.onAdFailedToLoad(currentAdapter, "No fill");

        return false;
    }

    /**
     * Gives the current adapter's name in lower case, or "" when no adapter has been taken yet or
     * its name is empty.
     */
    public String getAdapterName() {
        String adapterName = currentAdapter != null ? currentAdapter.getName() : "";
        if (!TextUtils.isEmpty(adapterName))
            adapterName = adapterName.toLowerCase();
        else
            adapterName = "";
        return adapterName;
    }

    /**
     * Adds to any existing list rather than clearing it, and restarts from index 0. Any exception
     * ends parsing at that entry but keeps the adapters already added. A missing "list" array
     * makes adsArray null, so the loop throws at once and leaves the list as it was.
     */
    public void parseAdapters(JSONObject deviceInfoJson) {
        adapterIndex = 0;
        if (adapters == null)
            adapters = new ArrayList<>();

        try {
            // optString gives "" for a missing key, so the equals checks below never see null.
            String advrtsPrdtCode = deviceInfoJson.optString("advrtsPrdtCode");
            String mediaScriptNo = deviceInfoJson.optString("mediaScriptNo");
            String mediaScriptSize = deviceInfoJson.optString("mediaScriptSize");

            JSONArray adsArray = deviceInfoJson.optJSONArray("list");
            for (int i = 0; i < adsArray.length(); i++) {
                AdUnit adUnit = new AdUnit(adsArray.getJSONObject(i));
                String adapterName = adUnit.getSortKey();
                String adUnit_id = adUnit.unitId;

                AdLogger.log("!!!!!!!!!!!!!!!!!!!!!!! adapterName " + adapterName + " : " + adUnit_id);

                // Units with SdkType NONE or an empty unit id never become adapters.
                if (adUnit.sdkType == SdkType.NONE || TextUtils.isEmpty(adUnit_id)) {
                    continue;
                }

                // With adType null, a KAKAO_BIZ unit with advrtsPrdtCode "01" gets
                // BANNER_BIZ_BOARD. A non-Kakao unit with code "02" and size "320px*100px" gets
                // BANNER_320x100. A unit that matches no rule falls back to BANNER_320x50.
                String adptType = "";
                if (adType != null && adType.equals("NATIVE_AD")) {
                    adptType = "NATIVE_AD";
                } else {
                    if (adType != null && adType.equals("INTERSTITIAL")) {
                        adptType = "INTERSTITIAL";
                    } else if (adType != null && adType.equals("ENDING")) {
                        adptType = "ENDING";
                    } else if (adUnit.network == AdNetwork.KAKAO_BIZ && advrtsPrdtCode.equals("01")) {
                        adptType = "BANNER_BIZ_BOARD";
                    } else if (adUnit.network == AdNetwork.KAKAO_ADFIT) {
                        adptType = "BANNER_ADFIT";
                    } else if (advrtsPrdtCode.equals("03")) {
                        adptType = "INTERSTITIAL";
                    } else if (TextUtils.equals(mediaScriptSize, "300px*250px")) {
                        adptType = "BANNER_300x250";
                    } else if (TextUtils.equals(mediaScriptSize, "320px*100px")) {
                        adptType = "BANNER_320x100";
                    } else {
                        adptType = "BANNER_320x50";
                    }
                    // Stored for the whole waterfall, so later units derive their type again
                    // unless the stored value is INTERSTITIAL or ENDING. In that case it sticks
                    // for every remaining unit and for startLoad.
                    this.adType = adptType;
                }

                SdkType sdkType = adUnit.sdkType;

                AdLogger.log("[SORTLIST] ===> " + "[CHECK] type: " + adUnit.sdkTypeCode + ", name: " + adUnit.sortList + ", unitID: " + adUnit_id);

                switch (sdkType) {
                    case SDK:
                        // An unverified SDK unit is skipped, but a name that isVerified cannot map
                        // to a known network passes.
                        if (!AdIntegrationHelper.isVerified(adapterName)) {
                            break;
                        }

                        AdNetwork adNetwork = adUnit.network;
                        if (adNetwork == AdNetwork.KAKAO_BIZ || adNetwork == AdNetwork.KAKAO_ADFIT) {
                            AdLogger.log("[SORTLIST] ===> " + "[TYPE] : SDK, " + "[AD SOURCE] : Kakao Biz");
                            // Kakao adapters are added only for an Activity context; otherwise the
                            // unit is dropped.
                            if (context instanceof Activity) {
                                KakaoAdapter kakaoAdapter = new KakaoAdapter(context, adUnit.getSortKey(), "", adUnit_id, adptType, "", false, false, mediaScriptNo);
                                adapters.add(kakaoAdapter);
                            }
                        } else if (adNetwork == AdNetwork.ADOP_BIDMAD) {
                            AdLogger.log("[SORTLIST] ===> " + "[TYPE] : SDK, " + "[AD SOURCE] : ADOP_BidMad");
                            BidmadAdapter adopAdapter = new BidmadAdapter(context, adUnit.getSortKey(), "", adUnit_id, adptType, "", false, false, mediaScriptNo);
                            // For native ads the view check only produces a log line; the adapter
                            // is added either way.
                            if (TextUtils.equals(adptType, "NATIVE_AD")) {
                                if (adopAdapter.isNativeAdViewSet()) {
                                    AdLogger.log("Setted Native AD View Item");
                                }
                            }
                            adapters.add(adopAdapter);
                        } else if (adNetwork == AdNetwork.COUPANGSDK) {
                            // Coupang adapters need a LifecycleOwner context; otherwise the unit
                            // is dropped.
                            if (context instanceof LifecycleOwner) {
                                CoupangAdapter coupangAdapter = new CoupangAdapter(context, adUnit.getSortKey(), "", adUnit_id, adptType, "", false, false, mediaScriptNo);
                                if (TextUtils.equals(adptType, "NATIVE_AD")) {
                                    if (coupangAdapter.isNativeAdViewSet()) {
                                        AdLogger.log("Setted Native AD View Item");
                                    }
                                }
                                adapters.add(coupangAdapter);
                            }
                        }
                        break;

                    case Script:
                        AdLogger.log("[SORTLIST] ===> " + "[TYPE] : Script, " + "[AD SOURCE] : MobMixer");
                        WebAdAdapter scriptAdapter = new WebAdAdapter(context, adUnit.getSortKey(), "", adUnit_id, adptType, "", false, false, mediaScriptNo, colIndex, rowIndex);
                        adapters.add(scriptAdapter);
                        break;

                    case JSON:
                        AdLogger.log("[SORTLIST] ===> " + "[TYPE] : JSON, " + "[AD SOURCE] : " + adUnit.getSortKey());
                        // This is the one constructor call passing null where the others pass "".
                        AdBannerView jsonAdapter = new AdBannerView(context, adUnit.getSortKey(), "", adUnit_id, adptType, null, false, false, mediaScriptNo);
                        adapters.add(jsonAdapter);
                        break;

                    default:
                        AdLogger.log("[SORTLIST] ===> " + "[TYPE] : NONE, " + "[AD SOURCE] : NONE");
                        break;

                }

                // Logged for every unit that reaches the switch, including units dropped for being
                // unverified or for the wrong context type.
                AdLogger.log("AdapterList add : " + adapterName + " : " + adUnit_id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false if loadNext was never called; otherwise it continues from the current index
     * with the same listener.
     */
    public boolean retryLoad() {
        return listener != null && loadNext(listener);
    }
}
