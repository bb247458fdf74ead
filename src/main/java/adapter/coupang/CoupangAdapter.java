/*
 * Adapts an ads SDK to the app's ad-loader interface: the constructor records the slot and a size
 * code, load() initializes the SDK once for all instances, then builds a native, interstitial or
 * banner request whose AdsViewModel result reaches one of the on…Result callbacks, which report
 * success or a failure message to the AdLoadListener. adViewModel is replaced on every load, and
 * the banner and interstitial fields are replaced by their own load paths. show() and getView()
 * read what load() built, and destroy() drops it.
 */
package adapter.coupang;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.coupang.ads.AdsContext;
import com.coupang.ads.config.AdsCreativeSize;
import com.coupang.ads.config.AdsMode;
import com.coupang.ads.custom.AdsNativeView;
import com.coupang.ads.interstitial.AdsInterstitial;
import com.coupang.ads.interstitial.AdsInterstitialListener;
import com.coupang.ads.java.Result;
import com.coupang.ads.view.banner.AdsBannerView;
import com.coupang.ads.viewmodels.AdsRequest;
import com.coupang.ads.viewmodels.AdsViewModel;

import app.adloader.AdLoadListener;
import app.adloader.AdLogger;
import sdk.CoupangSdk;

public class CoupangAdapter extends AdapterBase {
    private final Context context;
    private AdLoadListener adListener;
    private final String slotId;
    private AdsBannerView bannerView = null;
    private AdsInterstitial interstitialAd = null;
    private AdsViewModel adViewModel;
    private final String accessKey;
    /**
     * Static, so it is shared by every adapter instance; the first load to reach initSdk sets it
     * and later calls skip initialization.
     */
    private static boolean sdkInitialized = false;

    public CoupangAdapter(Context context, String adNetworkName, String dspAppID, String dspBlockID, String adSize, String adType, boolean isSupportClickOverride, boolean isRealTime, String accessKey) {
        super(adNetworkName, dspAppID, dspBlockID, adSize, null, isSupportClickOverride, isRealTime);
        this.slotId = dspBlockID;
        this.context = context;
        this.accessKey = accessKey;

        // Maps the configured size string to snsAdSizeCode, so adSize must be non-null; both
        // 320-wide banners share one code, and any other string returns early, leaving
        // snsAdSizeCode untouched here.
        if (adSize.equals("INTERSTITIAL")) {
            snsAdSizeCode = 300;
        } else if (adSize.equals("BANNER_320x50")) {
            snsAdSizeCode = 200;
        } else if (adSize.equals("BANNER_320x100")) {
            snsAdSizeCode = 200;
        } else if (adSize.equals("BANNER_300x250")) {
            snsAdSizeCode = 202;
        } else {
            return;
        }
    }

    @Override
    public void destroy() {
        super.destroy();

        // Fields are cleared before the interstitial listener is detached, so they are released
        // even if that call throws; any exception is logged rather than propagated.
        try {
            adViewModel = null;
            bannerView = null;
            interstitialAd.setListener(null);
            interstitialAd = null;

        } catch (Exception e) {
            AdLogger.log("[CoupangAdapter] " + e.getLocalizedMessage());
        }
    }


    @Override
    public Object getView() {
        return bannerView;
    }

    @Override
    public boolean isReady() {
        // Reflects only the interstitial path; after a banner or native load it stays false unless
        // an earlier interstitial is still available.
        return (interstitialAd != null && interstitialAd.isAvailable());
    }

    /** Sets the SDK up once, on the first load of any adapter. */
    private void initSdk() {
        if (sdkInitialized) {
            return;
        }
        // The flag is set before initialize runs, so a later load never re-enters initialization
        // even if this call fails.
        sdkInitialized = true;
        CoupangSdk.initialize(
                context,
                accessKey
                ,
                "COUPANGSDK",
                null
        );
    }

    @Override
    public void load(String adUnit) {
        super.load(adUnit);
        // The SDK is set up before any request below is issued.
        initSdk();
        // adUnit picks the path: NATIVE_AD, either interstitial name, ENDING (rejected through
        // onFailLoad), or anything else, which becomes a banner.
        if(TextUtils.equals(adUnit, "NATIVE_AD")){
            loadNativeAd();
        }else if (TextUtils.equals(adUnit, "INTERSTITIAL")
                || TextUtils.equals(adUnit, "INTERSTITIAL_POPUP")) {
            // context must be a LifecycleOwner for the casts in every request path, or they throw
            // ClassCastException.
            AdsRequest adsRequest = new AdsRequest(
                    slotId,
                    AdsCreativeSize.INTERSTITIAL,
                    AdsMode.AUTO,
                    "mobwithsdk_interstitial",
                    "mobwithsdk_interstitial",
                    "mobwithsdk_interstitial"
            );
            adViewModel = new AdsViewModel(adsRequest);
            // Results reach adListener only if setListener ran before this point or before the
            // callback fires. Otherwise they are dropped silently.
            adViewModel.observeJava((LifecycleOwner) context, this::onInterstitialResult);

            interstitialAd = new AdsInterstitial();
            // An empty listener is attached; load results arrive through the view model observer
            // instead.
            interstitialAd.setListener(new AdsInterstitialListener() {
                // No-op
            });

            // The interstitial is bound before loadAdData so the fetched ad is available to it
            // when isReady and show are called.
            interstitialAd.bindViewModel(adViewModel);
            adViewModel.loadAdData();
        }else if(TextUtils.equals(adUnit,"ENDING")){
            if (adListener != null) {
                adListener.onFailLoad("해당 DSP에서는 지원하지 않는 기능 입니다.");
            }
        }else {
            // Unknown units default to 320x50; for example "BANNER_320x100" selects _320x100,
            // while "BANNER" or null keep _320x50.
            AdsCreativeSize adSize = AdsCreativeSize._320x50;
            if(TextUtils.equals(adUnit, "BANNER_300x250")){
                adSize = AdsCreativeSize._300x250;
            }else if(TextUtils.equals(adUnit, "BANNER_320x100")){
                adSize = AdsCreativeSize._320x100;
            }
            bannerView = new AdsBannerView(context);
            bannerView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            AdsRequest adsRequest = new AdsRequest(
                    slotId,
                    adSize,
                    AdsMode.AUTO,
                    "mobwithsdk_banner",
                    "mobwithsdk_banner",
                    "mobwithsdk_banner"
            );
            adViewModel = new AdsViewModel(adsRequest);
            adViewModel.observeJava((LifecycleOwner) context, this::onBannerResult);
            // Binding the view before loadAdData lets the banner render the result; getView
            // returns this view even before that result arrives.
            bannerView.bindViewModel((LifecycleOwner) context, adViewModel);
            adViewModel.loadAdData();
        }
    }


    @Override
    public void pause() {
        super.pause();
    }

    @Override
    public void resume() {
        super.resume();
    }

    @Override
    public void setListener(AdLoadListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public boolean show() {
        // Returns true once showAds is called, which needs a built interstitial and an Activity
        // context; availability is not checked here.
        if(interstitialAd != null) {
            if (context instanceof Activity) {
                interstitialAd.showAds((Activity)context);
                return true;
            }
        }
        return false;
    }


    private void onInterstitialResult(Result result) {
        if(result != null && result.isSuccess()) {
            //success callback
            if (adListener != null) adListener.onLoaded();
        }else {
            //fail callback
            if (adListener != null) {
                adListener.onFailLoad("광고를 불러오는데 실패하였습니다.");
            }
        }
    }

    /**
     * Unlike the other handlers, the failure message appends the result's text, or "result is
     * null" when no result came.
     */
    private void onBannerResult(Result result) {
        if(result != null && result.isSuccess()) {
            //success callback
            if (adListener != null) adListener.onLoaded();
        }else {
            //fail callback
            if (adListener != null)
                adListener.onFailLoad("광고 로딩을 실패하였습니다. \n" + (result != null ? result.toString() : "result is null"));
        }
    }

    /** Whether a native ad view is set; createNativeView makes none. */
    public boolean isNativeAdViewSet() {
        return false;
    }

    /**
     * Reports support unconditionally, whatever the configured size or unit.
     */
    public boolean isSupported() {
        return true;
    }

    public void loadNativeAd() {
        AdsNativeView nativeView = createNativeView();
        // The last argument is a fresh anonymous id from AdsContext, where the banner and
        // interstitial requests repeat a fixed tag.
        AdsRequest adsRequest = new AdsRequest(
            slotId,
            AdsCreativeSize.NATIVE,
            AdsMode.AUTO,
            "mobwithsdk_native_adview",
            "mobwithsdk_native_adview",
            AdsContext.Companion.generateAnonId()
        );
        adViewModel = new AdsViewModel(adsRequest);
        adViewModel.observeJava((LifecycleOwner) context, this::onNativeResult);
        // As in the banner path, the view is bound before loadAdData so it receives the result.
        nativeView.bindViewModel((LifecycleOwner) context, adViewModel);
        adViewModel.loadAdData();
    }

    private AdsNativeView createNativeView(){
        throw null;
    }

    /**
     * Failures are also logged through AdLogger, so they are recorded even when no listener is
     * set.
     */
    private void onNativeResult(Result result) {
        if(result != null && result.isSuccess()) {
            //success callback
            if (adListener != null) adListener.onLoaded();
        }else {
            //fail callback
            AdLogger.log("[CoupangAdapter] " + (result != null ? result.toString() : "result is null"));
            if (adListener != null) {
                adListener.onFailLoad("광고를 불러오는데 실패하였습니다.");
            }
        }
    }


}
