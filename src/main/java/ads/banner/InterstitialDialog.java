/*
 * Shows an interstitial ad in a Dialog. loadAd uses OkHttp to request a sorted ad list from the ad
 * server, hands the returned data to an AdWaterfall, and keeps the adapter it delivers in ad,
 * telling the listener on the main thread. show then renders according to the adapter.
 * Self-showing adapters get no dialog, a config with raw JSON is bound into the layout with Glide,
 * and a WebAdAdapter's view is moved into the click_view container. loadSuccess and errorReported
 * make each load report success or failure at most once, and dismissed silences later offline and
 * no-fill reports. Callers set the listener and media script number, call loadAd, and call show
 * after success; until then show only logs.
 */
package ads.banner;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import adapter.coupang.AdapterBase;
import adapter.coupang.WebAdAdapter;

import app.ad.AdItem;
import app.ad.MobileAd;

import config.AdConfig;

import com.chat.ychat.R;

import app.adloader.AdLogger;
import app.adloader.AdViewListener;
import app.adloader.AdWaterfall;
import app.adloader.HttpHelper;
import app.adloader.NetworkUtils;
import app.adloader.PrefsHelper;

import callback.AdActionListener;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import image.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.BaseRequestOptions;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

import report.AdEventReporter;
import report.BannerViewCallbacks;

import sdk.AdSdkInit;

public class InterstitialDialog extends Dialog implements View.OnClickListener, BannerViewCallbacks {
    private boolean fullScreen;
    private String mode;
    private AdActionListener listener = null;
    private final AtomicInteger counter = new AtomicInteger(0);
    private final Context context;
    private int displayState = -1;
    private boolean shown = false;
    private boolean dismissed = false;

    /**
     * Taken from the server response and sent with impression and click reports; cleared at each
     * loadAd.
     */
    private String sessionId;
    /**
     * Sent as a request parameter and with every report; empty unless setMediaScriptNo is called.
     */
    private String mediaScriptNo = "";
    /**
     * Window height divided by width, recomputed on each applyWindowLayout call.
     */
    private float aspectRatio;
    /**
     * Set on the main thread by the first loaded adapter, so listener.onLoaded(true, "") fires
     * once per loadAd.
     */
    private boolean loadSuccess;
    /**
     * Reset by loadAd; each failure path inside the request callbacks checks and sets it, so the
     * listener hears at most one failure per load.
     */
    private boolean errorReported;
    /**
     * Only when true does the back button close the dialog.
     */
    private boolean cancelable = false;
    /**
     * Created lazily in initContent with the application context; bindAdData dereferences it, so
     * initContent must run first.
     */
    private RequestManager imageManager = null;

    /**
     * Adapter delivered by the waterfall's onAdLoaded; show and isAdReady both depend on it.
     */
    private AdapterBase ad;
    /**
     * Replaced by each successful server response; handleNoFill asks it to retry before giving up.
     */
    private AdWaterfall adLoader;

    public InterstitialDialog(Context ctx) {
        super(ctx, ThemeIds.DIALOG_THEME);
        context = ctx;
        // Must come before any setContentView call, which initContent and show make later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With mode NORMAL the comparison below is true, so the window gets FLAG_FULLSCREEN here,
        // and resetCache applies the same.
        mode = DisplayMode.NORMAL.toString();
        fullScreen = mode.equals(DisplayMode.NORMAL.toString());
        applyWindowLayout(fullScreen);
    }

    /**
     * Tells the listener about the click before handing the URL to NetworkUtils.openUrl.
     */
    private void handleAdClick(String url, View view) {
        if (listener != null) {
            listener.onAction(AdEvent.ADCLICK);
        }
        NetworkUtils.openUrl(context, url, false);
    }

    /**
     * Expects a payload shaped {data: {logoDefault, logoUrl, impUrl, data: [item, ...]}} and uses
     * only the first item. A missing data object or an empty array throws, and the catch at the
     * end swallows it, leaving the views unbound and no display reported.
     */
    private void bindAdData(String payload, boolean logoDefaultVisibility) {
        try {
            JSONObject root = new JSONObject(payload);
            JSONObject firstItem = root.getJSONObject("data").getJSONArray("data").getJSONObject(0);

            String logoDefault = root.getJSONObject("data").optString("logoDefault", "");
            String logo = root.getJSONObject("data").optString("logoUrl", "");
            String impUrl = root.getJSONObject("data").optString("impUrl", "");
            String adRedUrl = firstItem.optString("pUrl");

            AdItem adItem = new AdItem(firstItem);

            MobileAd mobileAd = adItem.getMobileAd();
            String strURL = "";
            // The product image comes from the mobile ad's default URL when there is one,
            // otherwise from the item's product image.
            if (mobileAd == null) {
                strURL = adItem.getProductImage();
            } else {
                strURL = mobileAd.getDefaultUrl();
            }

            String strImageUrl = adItem.getThumbnailUrl();
            String strImageUrl_per_adv_logo_default = adItem.getAdvertiserLogoDefault();
            String strImageUrl_per_adv_logo = adItem.getAdvertiserLogoSub();
            String adName = adItem.getProductName();
            String regContent = adItem.getAdDescription3();
            String productSalePrice = adItem.getPrice();

            ImageView imageViewBanner = findViewById(R.id.title_image);
            ImageView imageViewLogoDefault = findViewById(R.id.image_logo_default);
            ImageView imageViewProduct = findViewById(R.id.image_product);
            ImageView imageViewLogo = findViewById(R.id.image_logo);
            TextView textViewPrdName = findViewById(R.id.text_prd_name);
            TextView textViewDescription = findViewById(R.id.text_product_desc);
            TextView textViewPrdSalePrice = findViewById(R.id.text_prd_sale_price);

            // A non-empty thumbnail means a full-image banner: the product card views are hidden
            // and only title_image shows, center-cropped.
            if (strImageUrl != null && !strImageUrl.isEmpty()) {

                imageViewProduct.setVisibility(View.INVISIBLE);
                imageViewLogo.setVisibility(View.INVISIBLE);
                textViewPrdName.setVisibility(View.INVISIBLE);
                textViewDescription.setVisibility(View.INVISIBLE);
                textViewPrdSalePrice.setVisibility(View.INVISIBLE);

                imageViewBanner.setVisibility(View.VISIBLE);

                // Loads with a white placeholder and the default cross-fade.
                RequestBuilder imageRequest = (RequestBuilder) imageManager.load(strImageUrl)
                        .transition(DrawableTransitionOptions.createDefault())
                        .placeholder(new ColorDrawable(Color.WHITE));

                imageRequest = (RequestBuilder) imageRequest.centerCrop();
                imageRequest.into(imageViewBanner);

            } else {
                // Without a thumbnail, the card layout shows the product image, advertiser logo,
                // name, description and price.
                imageViewBanner.setVisibility(View.INVISIBLE);

                imageViewProduct.setVisibility(View.VISIBLE);
                imageViewLogo.setVisibility(View.VISIBLE);
                textViewPrdName.setVisibility(View.VISIBLE);
                textViewDescription.setVisibility(View.VISIBLE);
                textViewPrdSalePrice.setVisibility(View.VISIBLE);

                if (!strURL.isEmpty()) {
                    RequestBuilder imageRequest = (RequestBuilder) imageManager.load(strURL)
                            .transition(DrawableTransitionOptions.createDefault())
                            .placeholder(new ColorDrawable(Color.WHITE));

                    imageRequest = (RequestBuilder) imageRequest.centerCrop();
                    imageRequest.into(imageViewProduct);
                } else {
                    // Clearing the bitmap leaves no image from an earlier bind in the view.
                    imageViewProduct.setImageBitmap(null);
                }

                // The sub logo takes precedence over the default advertiser logo; with neither,
                // the logo view is cleared.
                if (!strImageUrl_per_adv_logo.isEmpty()) {
                    BaseRequestOptions imageRequest = imageManager.load(strImageUrl_per_adv_logo)
                            .fitCenter();
                    ((RequestBuilder) imageRequest).into(imageViewLogo);
                } else if (!strImageUrl_per_adv_logo_default.isEmpty()) {
                    BaseRequestOptions imageRequest = imageManager.load(strImageUrl_per_adv_logo_default)
                            .fitCenter();
                    ((RequestBuilder) imageRequest).into(imageViewLogo);
                } else {
                    imageViewLogo.setImageBitmap(null);
                }

                // The literal string "null" is treated like an empty value.
                textViewPrdName.setText((adName.isEmpty() || adName.equals("null")) ? "" : adName);
                textViewDescription.setText((regContent.isEmpty() || regContent.equals("null")) ? "" : regContent);

                // formatPrice turns "15000" into "15,000원"; non-numeric text passes through
                // unchanged.
                String price = AdUtils.formatPrice(productSalePrice);
                textViewPrdSalePrice.setText((!price.isEmpty() && !price.equals("null")) ? price : "");

                // This view may be absent from the layout, so it is checked first; tapping it
                // opens logoUrl, not the item's pUrl.
                if (imageViewLogoDefault != null) {
                    if (!logoDefault.isEmpty()) {
                        ((RequestBuilder) imageManager.load(logoDefault).fitCenter()).into(imageViewLogoDefault);
                    } else {
                        imageViewLogoDefault.setImageBitmap(null);
                    }
                    imageViewLogoDefault.setOnClickListener(v -> openLandingUrl(logo, v));
                }

                // The caller decides this; show passes AdConfig.isLogoVisible.
                if (logoDefaultVisibility) {
                    imageViewLogoDefault.setVisibility(View.VISIBLE);
                } else {
                    imageViewLogoDefault.setVisibility(View.GONE);
                }
            }

            // In both layouts, a tap anywhere on the click_view container opens the first item's
            // pUrl.
            findViewById(R.id.click_view).setOnClickListener((v) -> {
                handleAdClick(adRedUrl, v);
            });

            // Reached only if every step above ran without an exception; the item's custom field
            // 08 is sent as the algo id.
            reportDisplay(context, adItem.getCustomField08(), impUrl);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sizes the window to 80% of the screen, with a floor of 320 by 560 dp. Example: a 1080 by
     * 1920 px screen where those floors come to 960 and 1680 px gives 864 by 1536, both under the
     * floor, so the window becomes 960 by 1680 and aspectRatio 1.75.
     */
    private void applyWindowLayout(boolean fullScreen) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (dm.widthPixels * 0.80f); // 너비 설정
            lp.height = (int) (dm.heightPixels * 0.80f);  // 높이 설정
            if (lp.width < NetworkUtils.dpToPx(context, 320)) {
                lp.width = NetworkUtils.dpToPx(context, 320);
            }
            if (lp.height < NetworkUtils.dpToPx(context, 560)) {
                lp.height = NetworkUtils.dpToPx(context, 560);
            }

            aspectRatio = (float) lp.height / lp.width;

            float dimAlpha = PrefsHelper.getDimAlpha(context);
            // A negative stored value means no setting, so the dim falls back to 0.6.
            lp.dimAmount = dimAlpha < 0 ? 0.6f : dimAlpha;
            // addFlags only adds flags, so a flag set by an earlier call stays on when fullScreen
            // changes.
            getWindow().addFlags(fullScreen ? WindowManager.LayoutParams.FLAG_FULLSCREEN : WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            getWindow().setAttributes(lp);
            getWindow().setGravity(Gravity.CENTER);
        }
    }

    /**
     * Nothing in this class sets it back to false, so once it is dismissed, handleNoFill and the
     * first offline check in loadAd stay silent.
     */
    private void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
        if (dismissed) {
            dismissIfShowing();
        }
    }

    private void handleNoFill() {
        // Asks the waterfall for another attempt first; "No fill" is reported, and the dialog
        // closed, only when there is no loader or no retry left.
        if (adLoader == null || !adLoader.retryLoad()) {
            if (listener != null && !dismissed) {
                setDismissed(true);
                listener.onLoaded(false, "No fill");
            }
        }
    }

    /**
     * Re-runs SDK init, clears the cached interstitial payload and reapplies the window size.
     */
    private void resetCache() {
        AdSdkInit.init(context);
        PrefsHelper.putString(context, "Key.INTERSTITIAL_CACHE_DATA", "");
        applyWindowLayout(fullScreen);
    }

    /**
     * Null or empty URLs are ignored.
     */
    private void openLandingUrl(String url, View view) {
        if (url != null && !url.isEmpty())
            NetworkUtils.openUrl(context, url, false);
    }

    /**
     * The listener must be set before this call; with a null listener both offline checks are
     * skipped and the request is sent anyway.
     */
    public void loadAd() {


        // Offline, with a listener, and not yet dismissed: report, close and stop.
        if (!NetworkUtils.isConnected(context) && listener != null && !dismissed) {
            AdLogger.log("Interstitial loadAd noConnectNetwork");
            listener.onLoaded(false, "noConnectNetwork");
            setDismissed(true);
            return;
        }

        // Per-load state is reset only after the first offline check.
        sessionId = "";
        loadSuccess = false;
        errorReported = false;

        // Reached while offline only when the first check was skipped because the dialog was
        // already dismissed; it reports without dismissing again.
        if (!NetworkUtils.isConnected(context) && listener != null) {
            AdLogger.log("banner loadAd noConnectNetwork");
            if (!errorReported) {
                errorReported = true;
                listener.onLoaded(false, "noConnectNetwork");
            }
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("mediaScriptNo", mediaScriptNo);
        params.put("osType", "android");


        // OkHttp calls these callbacks on a background thread, so the fields written here are
        // shared with the main thread.
        Call call = HttpHelper.getRequest(context, context.getString(R.string.ad_server_url) + "sortlist/v3/sdk", params);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call httpCall, Response response) throws IOException {
                // A failed HTTP status or a missing body reports nothing to the listener.
                if (response.isSuccessful() && response.body() != null) {
                    String json = response.body().string();
                    try {
                        JSONObject root = new JSONObject(json);
                        // Any code other than "01" ends the load, and the server's message goes to
                        // the listener.
                        if (!TextUtils.equals(root.optString("code"), "01")) {
                            if (listener != null && !errorReported) {
                                errorReported = true;
                                listener.onLoaded(false, root.optString("message"));
                            }
                            return;
                        }

                        // The response's sessionId is kept for impression and click reports and is
                        // also sent as the algo id in the session report.
                        sessionId = root.optString("sessionId");
                        JSONObject data = root.getJSONObject("data");

                        reportSession(context, mediaScriptNo, data.optString("advrtsPrdtCode"), sessionId);

                        // A new waterfall for each response replaces any earlier one; loadNext
                        // reports each adapter outcome through the listener below.
                        adLoader = new AdWaterfall(context, data, "ENDING", null);
                        adLoader.loadNext(new AdViewListener() {
                            @Override
                            public void onImpression(String content) {
                                reportImpression(context, sessionId, mediaScriptNo, data.optString("advrtsPrdtCode"), content);
                            }

                            @Override
                            public void onClickEvent(String content) {
                                reportClick(context, sessionId, mediaScriptNo, data.optString("advrtsPrdtCode"), content);
                            }

                            @Override
                            public void onAdClicked() {
                                if (listener != null) {
                                    listener.onAction(AdEvent.ADCLICK);
                                }
                            }

                            @Override
                            public void onAdFailedToLoad(AdapterBase adapterBase, String content) {
                                // The failed adapter is destroyed before the failure is reported.
                                if (adapterBase != null) {
                                    AdLogger.log("onAdFailedToLoad : " + adapterBase.getName());
                                    adapterBase.destroy();
                                }

                                if (listener != null && !errorReported) {
                                    errorReported = true;
                                    listener.onLoaded(false, "No fill");
                                }
                            }


                            @Override
                            public void onAdLoaded(AdapterBase adapterBase) {

                                // A null adapter is treated as no fill.
                                if (adapterBase == null) {
                                    if (listener != null && !errorReported) {
                                        errorReported = true;
                                        listener.onLoaded(false, "No fill");
                                    }
                                    return;
                                }

                                AdLogger.log("onAdAdapter : " + adapterBase.getName());
                                // Stored before the listener hears of it, so a show call made in
                                // response finds it.
                                ad = adapterBase;

                                if (listener != null) {
                                    // Success is posted to the main thread, while failures are
                                    // reported on the calling thread; loadSuccess stops a second
                                    // adapter from reporting again.
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        if (!loadSuccess) {
                                            loadSuccess = true;
                                            listener.onLoaded(true, "");
                                        }
                                    });
                                }

                            }
                        });


                    } catch (Exception e) {
                        // JSON parsing and setup errors are reported with their message.
                        if (listener != null && !errorReported) {
                            errorReported = true;
                            listener.onLoaded(false, e.getLocalizedMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call httpCall, IOException e) {
                AdLogger.log("sendCallTime api error : " + e.getLocalizedMessage());
                // Network failure reaches the listener only if no failure was reported yet.
                if (listener != null && !errorReported) {
                    errorReported = true;
                    listener.onLoaded(false, e.getLocalizedMessage());
                }
            }
        });
    }

    public void setListener(AdActionListener listener) {
        this.listener = listener;
    }

    public InterstitialDialog setBackCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public InterstitialDialog setMediaScriptNo(String mediaScriptNo) {
        this.mediaScriptNo = mediaScriptNo;
        return this;
    }

    public InterstitialDialog setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // Reapplies the window layout right away.
        applyWindowLayout(fullScreen);
        return this;
    }

    public InterstitialDialog setDisplayMode(DisplayMode displayMode) {
        // Only records the name; fullScreen is not recomputed from it.
        this.mode = displayMode.toString();
        return this;
    }

    /**
     * Returns the same instance; no configuration happens here.
     */
    public InterstitialDialog build() {
        return this;
    }

    /**
     * Inflates the layout and wires the three close buttons. The bind is posted to the main
     * looper, so it runs after the current message, which in show means after super.show.
     */
    public void initContent(String payload, boolean logoDefaultVisibility) {
        if (imageManager == null) {
            imageManager = Glide.with(context.getApplicationContext());
        }
        setContentView(R.layout.layout_interstitial_ending);

        // XML에서 뷰 초기화
        findViewById(R.id.close_bt).setOnClickListener(this);
        findViewById(R.id.close_app_bt).setOnClickListener(this);
        findViewById(R.id.close_img).setOnClickListener(this);

        // Main thread에서 UI 작업 수행
        new Handler(Looper.getMainLooper()).post(() -> {
            bindAdData(payload, logoDefaultVisibility);
        });
    }

    @Override
    public void reportImpression(Context context, String sessionId, String mediaScriptNo, String adrtsId, String impUrl) {
        // Each report goes through AdEventReporter with this dialog as the callback target.
        AdEventReporter.sendImpression(this, context, sessionId, mediaScriptNo, adrtsId, impUrl);
    }

    @Override
    public void reportClick(Context context, String sessionId, String mediaScriptNo, String adrtsId, String clkUrl) {
        AdEventReporter.sendClick(this, context, sessionId, mediaScriptNo, adrtsId, clkUrl);
    }

    @Override
    public void reportSession(Context context, String mediaScriptNo, String adrtsId, String algoId) {
        AdEventReporter.sendSession(this, context, mediaScriptNo, adrtsId, algoId);
    }

    @Override
    public void reportDisplay(Context context, String algoId, String mediaScriptNo) {
        AdEventReporter.sendDisplay(this, context, algoId, mediaScriptNo);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // super is never called, so without cancelable a back press does nothing; with it, the
        // dialog closes if showing and the listener gets onClose.
        try {
            if (cancelable) {
                if (isShowing()) {
                    dismiss();
                }

                if (listener != null) {
                    listener.onClose();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // close_bt reports onClose, close_app_bt reports CLOSE_APP and close_img reports CLOSE_AD,
        // and each then dismisses; clicks from other views return without dismissing.
        if (v.getId() == R.id.close_bt) {
            if (listener != null) {
                listener.onClose();
            }
        } else if (v.getId() == R.id.close_app_bt) {
            if (listener != null) {
                listener.onAction(AdEvent.CLOSE_APP);
            }
        } else if (v.getId() == R.id.close_img) {
            if (listener != null) {
                listener.onAction(AdEvent.CLOSE_AD);
            }
        } else {
            return;
        }

        dismiss();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void show() {
        AdLogger.log("Intersitial show");
        if (ad != null) {

            AdConfig config = ad.getConfig();
            // Self-showing adapters draw their own ad, so the dialog stays hidden and only onShow
            // is sent.
            if (ad.isSelfShowing()) {
                if (listener == null) return;
            } else {
                // A config with raw JSON is rendered by binding that JSON into this dialog's
                // layout.
                if (config != null && !TextUtils.isEmpty(config.rawJson)) {
                    // No show over a finishing Activity and no second show; these early returns
                    // also skip onShow.
                    if (!AdUtils.isActivityAlive(context)) return;
                    if (isShowing()) return;

                    initContent(config.rawJson, config.isLogoVisible());
                    super.show();
                } else {

                    // Without raw JSON only a WebAdAdapter can be shown; anything else goes to the
                    // no-fill path.
                    if (!(ad instanceof WebAdAdapter)) {
                        handleNoFill();
                        return;
                    }

                    // XML에서 뷰 초기화
                    setContentView(R.layout.layout_interstitial_ending);
                    findViewById(R.id.close_bt).setOnClickListener(this);
                    findViewById(R.id.close_app_bt).setOnClickListener(this);
                    findViewById(R.id.close_img).setOnClickListener(this);

                    ImageView imageViewLogoDefault = findViewById(R.id.image_logo_default);
                    TextView textViewPrdName = findViewById(R.id.text_prd_name);
                    TextView textViewDescription = findViewById(R.id.text_product_desc);
                    TextView textViewPrdSalePrice = findViewById(R.id.text_prd_sale_price);

                    Object adView = ad.getAdView();
                    if (adView != null) {
                        View view = (View) adView;
                        // A View can have only one parent, and addView throws otherwise, so it is
                        // detached before going into click_view.
                        ViewParent parent = view.getParent();
                        if (parent != null) {
                            if (parent instanceof ViewGroup) {
                                ViewGroup delParent = (ViewGroup) parent;
                                delParent.removeView(view);
                            }
                        }
                        FrameLayout container = findViewById(R.id.click_view);
                        container.addView(view);
                    } else {
                        handleNoFill();
                        return;
                    }

                    // The card's text fields are blanked and the default logo is hidden, so only
                    // the adapter's view shows.
                    textViewPrdName.setText("");
                    textViewDescription.setText("");
                    textViewPrdSalePrice.setText("");
                    imageViewLogoDefault.setVisibility(View.GONE);

                    if (!AdUtils.isActivityAlive(context)) return;
                    if (isShowing()) return;

                    super.show();
                }

                // Reached after super.show in either rendering branch.
                if (listener == null) return;
            }

            listener.onShow();
        } else {
            // With no adapter yet, show only logs the waterfall's current adapter name.
            if (adLoader != null) {
                AdLogger.log(adLoader.getAdapterName() + " call");
            }
        }
    }

    public InterstitialDialog resetAd() {
        // Returns this for chaining.
        resetCache();
        return this;
    }

    public void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    public boolean isAdReady() {
        // True only once an adapter has arrived and it still reports itself loaded.
        return ad != null && ad.isLoaded();
    }
}
