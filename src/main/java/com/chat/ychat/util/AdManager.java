/*
 * Loads and shows ads through several ad SDKs and runs two reward offerwalls. BANNER and
 * INTERSTITIAL each try the MOBON path first and, through a private AdResultListener, fall back to
 * Cauly when that path reports false. The offerwall methods hand rewards to a PointResultListener:
 * Adpopcorn reports each reward item as it is granted, while the NAS wall, once closed, reads the
 * user's balance and spends all of it on one item through offerwallNAS_Point and
 * offerwallNAS_Purchase. Two static fields read resources from AppUtil.appContext at class load,
 * so that context must be set before this class is first used.
 */
package com.chat.ychat.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinSdkUtils;
import com.chat.ychat.R;
import com.fsn.cauly.CaulyAdInfo;
import com.fsn.cauly.CaulyAdInfoBuilder;
import com.fsn.cauly.CaulyAdView;
import com.fsn.cauly.CaulyAdViewListener;
import com.fsn.cauly.CaulyInterstitialAd;
import com.fsn.cauly.CaulyInterstitialAdListener;
import com.igaworks.adpopcorn.Adpopcorn;
import com.igaworks.adpopcorn.AdpopcornExtension;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.ixvofen.naswall.NASWall;

import ads.banner.AdEvent;
import ads.banner.DisplayMode;
import ads.banner.BannerAdView;
import ads.banner.InterstitialDialog;
import container.AdContainerListener;
import logging.Logger;
import listener.AdEventListener;
import callback.AdActionListener;

public class AdManager {

    private AppLovinAd loadedAd;
    /**
     * Read from resources when the class is initialized, so AppUtil.appContext must already be
     * set; otherwise the first use of AdManager fails during class initialization.
     */
    private static final String AD_CAULY_KEY = AppUtil.appContext.getString(R.string.ad_cauly_key);
    /**
     * Same load-time lookup; this is the item offerwallNAS_Purchase buys with the user's whole NAS
     * balance.
     */
    private static final String NAS_ITEM_ID = AppUtil.appContext.getString(R.string.nas_item_id);
    private boolean isAdMobIntersToggle = true;
    /**
     * Latest MOBON banner started by BANNER_MOBON; a failed load clears it only if no newer banner
     * has taken its place.
     */
    private BannerAdView rectBannerView;
    /**
     * Replaced on each INTERSTITIAL_MOBON call and read by that call's load and click callbacks.
     */
    public InterstitialDialog interstitialDialog;

    /**
     * Carries one network's load result; BANNER and INTERSTITIAL use false as the signal to try
     * Cauly.
     */
    private interface AdResultListener{
        void onAdResult(boolean success);
    }

    private void BANNER_ADMOB(final ViewGroup container, final AdContainerListener ml, AdResultListener arl) {
    }

    /**
     * 애플로빈 배너 광고
     */
    private void BANNER_APPLOVIN(final ViewGroup container, final AdContainerListener ml, AdResultListener arl) {
        // Success reports true to arl, and every failure path, the SDK callback or an exception
        // while building the view, reports false, so a caller can chain a fallback.
        try {
            AppLovinAdSize size = AppLovinAdSize.BANNER;
            AppLovinAdView adView = new AppLovinAdView(size, AppUtil.appContext);
            adView.setAdLoadListener(new AppLovinAdLoadListener() {
                @Override
                public void adReceived(AppLovinAd ad) {
                    Logger.log("APPLOVIN-Banner", "adReceived");
                    arl.onAdResult(true);
                }

                @Override
                public void failedToReceiveAd(int errorCode) {
                    Logger.log("APPLOVIN-Banner", "failedToReceiveAd", errorCode);
                    arl.onAdResult(false);
                }
            });
            // The container is emptied first, so after this call it holds only the new banner.
            container.removeAllViews();
            container.addView(adView);
            // Width fills the parent and height is the banner size's dp height converted to device
            // pixels, e.g. h dp at density 3.0 becomes 3h pixels.
            adView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, AppLovinSdkUtils.dpToPx(AppUtil.appContext, size.getHeight())));
            // The load starts only after the listener and layout are set.
            adView.loadNextAd();
        } catch (Exception e) {
            e.printStackTrace();
            arl.onAdResult(false);
        }
    }

    /**
     * CAULY 배너 광고
     */
    private void BANNER_CAULY(final ViewGroup container, final AdContainerListener ml) {
        // Takes no result listener, so a Cauly failure is only logged and nothing further is
        // tried.
        try {

            // Settings: the Cauly key, no effect, a reload interval of 15 and the default banner
            // ad disabled.
            CaulyAdInfo info = new CaulyAdInfoBuilder(AD_CAULY_KEY)
                    .effect("None")
                    .reloadInterval(15)
                    .enableDefaultBannerAd(false)
                    .build();

            final CaulyAdView bannerView = new CaulyAdView(AppUtil.appContext);
            bannerView.setAdInfo(info);
            bannerView.setAdViewListener(new CaulyAdViewListener() {
                @Override
                public void onReceiveAd(CaulyAdView caulyAdView, boolean isChargeableAd) {
                    Logger.log("CAULY-Banner", "onReceiveAd", isChargeableAd);

                    // Lifecycle hooks are registered only after an ad arrives, so a view that
                    // never receives one is not paused, resumed or destroyed through ml.
                    ml.setOnResume(new AdContainerListener.Action() {
                        @Override
                        public void run() {
                            bannerView.resume();
                        }
                    });
                    ml.setOnPause(new AdContainerListener.Action() {
                        @Override
                        public void run() {
                            bannerView.pause();
                        }
                    });
                    ml.setOnDestroy(new AdContainerListener.Action() {
                        @Override
                        public void run() {
                            bannerView.destroy();
                        }
                    });
                }

                @Override
                public void onShowLandingScreen(CaulyAdView caulyAdView) {

                }

                @Override
                public void onCloseLandingScreen(CaulyAdView caulyAdView) {
                }

                @Override
                public void onFailedToReceiveAd(CaulyAdView caulyAdView, int errorCode, String errorMsg) {
                    Logger.log("CAULY-Banner", "onFailedToReceiveAd", errorCode, errorMsg);

                }
            });
            // The view goes into the emptied container before any ad has loaded, unlike the MOBON
            // path, which attaches only on success.
            container.removeAllViews();
            container.addView(bannerView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The banner view is kept in a field, and each load callback attaches or destroys its own view,
     * so an earlier load cannot touch a newer one.
     */
    private void BANNER_MOBON(final ViewGroup container, final AdContainerListener ml, AdResultListener arl) {
        try {
            // A new view is built on every call, with the ad unit ID read from resources.
            final BannerAdView bannerView = new BannerAdView(AppUtil.appContext).setAdUnitId(AppUtil.appContext.getResources().getString(R.string.mobon_banner_id));
            rectBannerView = bannerView;
            rectBannerView.setAdListener(new AdEventListener() {
                @Override
                public void onLoadResult(boolean loadSuccess, String message) {
                    // The container is changed only on success, so after a failed MOBON load the
                    // old content stays until BANNER_CAULY empties it.
                    if(loadSuccess) {
                        Log.d("======", "mobon Banner onLoadedAdInfo success " + message);

                        arl.onAdResult(true);
                        container.removeAllViews();
                        container.addView(bannerView);
                        // The host's destroy releases the banner.
                        ml.setOnDestroy(new AdContainerListener.Action() {
                            @Override
                            public void run() {
                                bannerView.destroy();
                            }
                        });
                    }else{
                        Log.d("======", "mobon Banner onLoadedAdInfo fail "+message);
                        // False goes to arl first, which in BANNER starts the Cauly banner; the
                        // failed view is then destroyed, as it was never attached.
                        arl.onAdResult(false);
                        bannerView.destroy();
                        if (rectBannerView == bannerView) rectBannerView = null;
                    }
                }
                @Override
                public void onAdClicked() {
                }
            });
            // Loading starts only after the listener is attached.
            rectBannerView.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 이미지 배너 광고
     */
    public void BANNER(final ViewGroup container, final AdContainerListener ml) {
        // Success needs no more work because BANNER_MOBON already attached the view. An exception
        // thrown while building the MOBON view is caught there without calling arl, so in that
        // case Cauly is not tried.
        BANNER_MOBON(container, ml, new AdResultListener() {
            @Override
            public void onAdResult(boolean success) {
                if(!success) {
                    BANNER_CAULY(container, ml);
                }
            }
        });
    }

    public AdManager(boolean test) {

    }
    
    public AdManager(boolean test, boolean reviewing) {
    }

    /**
     * 애플로빈 전면광고 준비 여부 확인
     */
    private boolean INTERSTITIAL_APPLOVIN() {
        // Only checks readiness and shows nothing; an SDK exception is logged and counted as not
        // ready.
        try {
            boolean isAdReady = AppLovinInterstitialAd.isAdReadyToDisplay(AppUtil.appContext);
            Logger.log("APPLOVIN-Interstitial", "isAdReadyToDisplay : " + isAdReady);
            if(isAdReady){
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads the user's remaining NAS balance and hands a positive one to offerwallNAS_Purchase to
     * spend in full. A balance of zero or below ends the flow without calling the listener; a
     * lookup error reports false with 0.
     */
    private static void offerwallNAS_Point(final PointResultListener onPointResultListener){

        NASWall.getUserPoint(AppUtil.appContext, new NASWall.OnUserPointListener() {

            @Override
            public void OnSuccess(String publisher_userid, int nas_point, String result) {
                Logger.log("offerwallNAS_Point", "OnSuccess", "적립금 조회가 완료되었습니다.\n남은 적립금 : " + nas_point + " " + result);

                if(nas_point > 0) {
                    offerwallNAS_Purchase(nas_point, onPointResultListener);
                }
            }

            @Override
            public void OnError(String nasId, int error) {
                Logger.log("offerwallNAS_Point", "OnError", "적립금 조회 중 오류가 발생했습니다.\n오류 코드 : " + error);
                if(onPointResultListener != null) {
                    onPointResultListener.onPointResult(false, 0);
                }
            }
        });
    }

    /**
     * Buys NAS_ITEM_ID for the whole balance passed as cash. Success reports true with the
     * purchase value from the callback; an error or a short balance reports false with 0. E.g. a
     * balance of 300 becomes purchaseItem(..., 300, ...) and, on success, onPointResult(true,
     * purchase).
     */
    private static void offerwallNAS_Purchase(int cash, final PointResultListener onPointResultListener){
        NASWall.purchaseItem(AppUtil.appContext, NAS_ITEM_ID, cash, new NASWall.OnPurchaseItemListener() {

            @Override
            public void OnSuccess(String publisher_userid, String nas_id, int purchase, int nas_point, String result) {
                Logger.log("offerwallNAS_Purchase", "OnSuccess", "아이템 구매가 완료되었습니다.\n남은 적립금 : " + nas_point + " " + result);
                if(onPointResultListener != null) {
                    onPointResultListener.onPointResult(true, purchase);
                }
            }

            @Override
            public void OnError(String publisher_userid, String nas_itemid, int purchase, int error) {
                Logger.log("offerwallNAS_Purchase", "OnError", "아이템 구매 시 오류가 발생했습니다.\n오류 코드 : " + error);
                if(onPointResultListener != null) {
                    onPointResultListener.onPointResult(false, 0);
                }
            }

            @Override
            public void OnNotEnoughPoint(String publisher_userid, String nas_itemid, int purchase) {
                Logger.log("offerwallNAS_Purchase", "OnNotEnoughPoint", "적립금이 부족해서 아이템을 구매할 수 없습니다.");
                if(onPointResultListener != null) {
                    onPointResultListener.onPointResult(false, 0);
                }
            }
        });
    }

    /**
     * Builds a full-screen dialog and lets the load callback drive the result: success reports
     * true and shows the dialog, failure reports false so INTERSTITIAL can fall back to Cauly.
     */
    public void INTERSTITIAL_MOBON(Context context, AdResultListener arl) {
        interstitialDialog = new InterstitialDialog(context)
                .setFullScreen(true)
                .setDisplayMode(DisplayMode.NORMAL)
                .setMediaScriptNo(AppUtil.appContext.getResources().getString(R.string.mobon_interstitial_id))
                .build();

        Log.d("======", "mobon INTERSTITIAL_MOBON");

        interstitialDialog.setListener(new AdActionListener() {
            @Override
            public void onLoaded(boolean loadSuccess, String message) {
                if(loadSuccess) {
                    Log.d("======", "mobon onLoadedAdInfo success " + message);
                    arl.onAdResult(true);
                    interstitialDialog.show();
                }else{
                    Log.d("======", "mobon onLoadedAdInfo fail "+message);
                    arl.onAdResult(false);
                }
            }
            @Override
            public void onAction(AdEvent adEvent) {
                // A close needs no handling; a click on the ad dismisses the dialog if it is still
                // showing.
                if(adEvent == AdEvent.CLOSE_AD){
                }else if(adEvent == AdEvent.ADCLICK){
                    Log.d("======", "mobon Interstitial Ad Click");
                    if(interstitialDialog != null){
                        interstitialDialog.dismissIfShowing();
                    }
                }
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onClose() {
            }
        });

        interstitialDialog.loadAd();
        Log.d("======", "loadad");

        // An ad that is already ready right after loadAd is shown here without waiting for
        // onLoaded.
        if(interstitialDialog.isAdReady()) {
            interstitialDialog.show();
        }
        Log.d("======", "showad");

    }

    /**
     * Requests a Cauly interstitial with default settings for the key and shows it as soon as it
     * is received. A failure is only logged, since nothing is chained after this method.
     */
    public void INTERSTITIAL_CAULY(Activity context) {
        try {
            CaulyAdInfo info = new CaulyAdInfoBuilder(AD_CAULY_KEY).build();
            CaulyInterstitialAd mInterstitialAd = new CaulyInterstitialAd();
            mInterstitialAd.setAdInfo(info);
            mInterstitialAd.setInterstialAdListener(new CaulyInterstitialAdListener() {
                @Override
                public void onReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, boolean isChargeableAd) {
                    Logger.log("onReceiveInterstitialAd");
                    caulyInterstitialAd.show();
                }

                @Override
                public void onFailedToReceiveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd, int errorCode, String errorMsg) {
                    Logger.log("onFailedToReceiveInterstitialAd", errorCode, errorMsg);
                }

                @Override
                public void onClosedInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                }

                @Override
                public void onLeaveInterstitialAd(CaulyInterstitialAd caulyInterstitialAd) {
                }
            });
            mInterstitialAd.requestInterstitialAd(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 전면 광고 표시
     */
    public void INTERSTITIAL(Activity context, boolean isVisitor) {
        // MOBON is tried first; INTERSTITIAL_CAULY runs only when that load reports false, not
        // when it succeeds.
        INTERSTITIAL_MOBON(context, new AdResultListener() {
            @Override
            public void onAdResult(boolean success) {

                if(!success){
                    INTERSTITIAL_CAULY(context);
                }
            }
        });
    }

    /**
     * 광고 보상 콜백 용 인터페이스
     */
    public interface PointResultListener {
        /**
         * isCompleted is true only for a credited reward, with point holding its amount; every
         * failure path passes false and 0.
         */
        void onPointResult(boolean isCompleted, int point);
    }

    /**
     * Sets the user ID and both listeners before opening the offerwall, so rewards and close
     * events that follow reach them.
     */
    public static void showOfferWall_AdPopcorn(Activity context, String publisher_userid, final PointResultListener onPointResultListener) {
        Adpopcorn.setUserId(context, publisher_userid);
        AdpopcornExtension.setClientRewardCallbackListener(AppUtil.appContext, new IAPClientRewardCallbackListener() {
            @Override
            public void onDidGiveRewardItemResult(boolean isSuccess, String receipt, int errno, String msg) {
                Logger.log("showOfferWall_AdPopcorn", "onDidGiveRewardItemResult", isSuccess, receipt, errno, msg);
            }

            @Override
            public void onGetRewardInfo(boolean isSuccess, String msg, APClientRewardItem[] rewardItemArray) {
                Logger.log("showOfferWall_AdPopcorn", "onGetRewardInfo", isSuccess, msg);
                // Each reward item gets its own onPointResult call before didGiveRewardItem is
                // called on it; e.g. items worth 100 and 50 give two calls, (true, 100) then
                // (true, 50).
                for (APClientRewardItem item : rewardItemArray) {
                    String campagineKey =  item.getCampaignKey();
                    String campagineTitle = item.getCampaignTitle();
                    String RTID = item.getRTID();
                    int RewardQuantity = (int) item.getRewardQuantity();
                    Logger.log("showOfferWall_AdPopcorn", "onGetRewardInfo", "APClientRewardItem", campagineKey, campagineTitle, RTID, RewardQuantity);

                    if(onPointResultListener != null) {
                        onPointResultListener.onPointResult(true, RewardQuantity);
                    }
                    item.didGiveRewardItem();
                }
            }
        });
        Adpopcorn.setEventListener(context, new IAdPOPcornEventListener() {
            @Override
            public void OnAgreePrivacy() {

            }

            @Override
            public void OnDisagreePrivacy() {

            }

            @Override
            public void OnClosedOfferWallPage() {
                Logger.log("offerwallAdPopcorn", "OnClosedOfferWallPage");
            }
        });
        AdpopcornExtension.openLegacyOfferWall(context);
    }

    /**
     * The balance is not read while the wall is open; closing it starts offerwallNAS_Point, which
     * is the only route to onPointResultListener here.
     */
    public static void showOfferWall_NAS(Activity context, String publisher_userid, final PointResultListener onPointResultListener) {
        NASWall.init(context, false, publisher_userid);
        NASWall.setOnCloseListener(new NASWall.OnCloseListener() {
            @Override
            public void OnClose() {
                Logger.log("showOfferWall_NAS", "OnClose");
                offerwallNAS_Point(onPointResultListener);
            }
        });
        NASWall.open(context, publisher_userid);
    }
}
