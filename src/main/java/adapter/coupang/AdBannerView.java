/*
 * Fetches one ad for a slot through AdFetcher and turns the first AdItem of the returned zone into
 * a banner inside a RelativeLayout; for NATIVE_AD, INTERSTITIAL and ENDING it only stores the raw
 * response JSON in an AdConfig for later display. load records the requested type, and the fetch
 * callback checks the response, creates the Glide request manager and the sized container, then
 * hands rendering to the main thread. BANNER_320x100 goes to the native renderer, and other types
 * go to a renderer picked by the network name's prefix. Each renderer inflates a layout into the
 * shared container, binds text and images, sets click listeners and fires one impression URL.
 * Outcomes reach the AdLoadListener through posts to the main looper, and every failure is
 * reported as "NO FILL".
 */
package adapter.coupang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import ads.banner.AdUtils;
import ads.banner.BannerDimens;
import banner.BannerDrawables;
import ads.banner.BannerLayouts;
import ads.banner.BannerViewIds;

import callback.ResponseCallback;
import app.adloader.AdLoadListener;
import app.adloader.AdLogger;
import app.adloader.NetworkUtils;
import config.AdConfig;
import app.ad.AdItem;
import app.ad.AdNetwork;
import app.ad.AdResponse;
import app.ad.AdZone;
import app.ad.MobileAd;
import request.AdFetcher;
import request.EventTracker;
import ui.UiThread;

public class AdBannerView extends AdapterBase {

    /**
     * Copied from the unit argument and sent to AdFetcher as the slot to fill.
     */
    private final String slotId;
    private final Context context;
    /**
     * Left unset by the constructor, whose adType argument goes only to the superclass; load
     * assigns it, and canShow, createContainer and every renderer read it afterwards.
     */
    private String adType;
    private final String appId;

    private final String network;

    /**
     * Created anew by each accepted response and shared by all renderers, which inflate into it
     * and look up child views by id. getView exposes it, so it is null before the first accepted
     * response.
     */
    private RelativeLayout container;
    /**
     * Created per response from the application context, so image loads are tied to the
     * application rather than to the Context passed in.
     */
    private RequestManager imageManager;

    /**
     * May stay null: every notify and click path checks it before calling it.
     */
    private AdLoadListener listener;


    public AdBannerView(Context context,
                        String network,
                        String projectId,
                        String unit,
                        String adType,
                        AdConfig adConfig,
                        boolean isTestMode,
                        boolean isUseWebView,
                        String appId
    ) {
        super(network, projectId, unit, adType, adConfig, isTestMode, isUseWebView);
        this.slotId = unit;
        this.context = context;
        this.appId = appId;
        // Sets the superclass timeout field; its unit and its use are defined in AdapterBase.
        this.loadTimeout = 200;

        this.network = network;
    }


    /**
     * Coupang layout: product name as title, formatted price as description and product image. The
     * close/logo view is always hidden here. The click opens the product URL and notifies the
     * listener but sends no click tracking.
     */
    private void renderCoupangBanner(AdItem adItem, String impTrack) {
        boolean is300x250 = TextUtils.equals(adType, "BANNER_300x250");
        int layoutResId = is300x250 ? BannerLayouts.banner300x250 : BannerLayouts.banner;

        // Inflating with a root attaches the layout to the container, so the findViewById calls
        // below search the new children.
        View.inflate(context, layoutResId, container);

        ImageView imageView = container.findViewById(BannerViewIds.image);
        TextView titleView = container.findViewById(BannerViewIds.title);
        TextView descView = container.findViewById(BannerViewIds.description);
        ImageView closeButton = container.findViewById(BannerViewIds.close);
        String clickUrl = adItem.getProductUrl();

        closeButton.setVisibility(View.GONE);

        titleView.setText(adItem.getProductName());

        descView.setText(AdUtils.formatPrice(adItem.getPrice()));

        // fitCenter followed by centerCrop on the same request leaves Glide applying the last
        // transformation set, so the image is cropped to fill the view.
        imageManager
                .load(adItem.getProductImage())
                .placeholder(new ColorDrawable(Color.TRANSPARENT))
                .fitCenter()
                .centerCrop()
                .into(imageView);

        container.setOnClickListener(v -> handleOpenClick(clickUrl, v));
        trackImpression(adItem.getCustomField08(), impTrack);
    }

    /**
     * Shows one creative: the first non-empty URL from the MobileAd's list for this adType, or the
     * product image when that list is empty. The close view becomes an advertiser logo only when
     * both logoUrl and logoDefault are non-empty.
     */
    private void renderDefaultBanner(AdItem adItem, String logoUrl, String logoDefault, String impTrack) {

        MobileAd mobileAd = adItem.getMobileAd();
        String clickUrl = adItem.getProductUrl();


        String productImage;
        List<String> images;
        if (mobileAd != null) {
            images = mobileAd.getImageUrls(adType);
        } else {
            images = new ArrayList<>();
        }

        // Without MobileAd images the product image becomes the only candidate, so count is at
        // least 1 below.
        if (images.isEmpty()) {
            images.add(adItem.getProductImage());
        }

        final int count = images.size();
        // Only one creative is rendered, because the loop stops at the break after the first
        // non-empty URL. If every URL is empty, nothing is inflated and the close-button lookup
        // below finds no view.
        for (int i = 0; i < count; i++) {
            int index = i;
            productImage = images.get(i);

            if (productImage.isEmpty()) {
                continue;
            }

            // Picks the layout from the URL's position: image-only when it sits more than two
            // places before the end, text layout otherwise. For example, count 1 and i 0 gives 0 <
            // -1, false, so text; count 3 and i 0 gives 0 < 1, true, so image-only; count 3 and i
            // 1 gives 1 < 1, false, so text.
            if (i < count - 2) {
                View.inflate(context, BannerLayouts.imageBanner, container);
                ImageView imageView = container.findViewById(BannerViewIds.image);

                imageManager
                        .load(productImage)
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .fitCenter()
                        .into(imageView);
            } else {

                String title;
                String description;

                boolean is300x250 = TextUtils.equals(adType, "BANNER_300x250");
                int layoutResId = is300x250 ? BannerLayouts.banner300x250 : BannerLayouts.banner;

                // For 300x250 the text comes from the advertiser title and the third description,
                // and the layout's image view is hidden. The load below still targets that hidden
                // view.
                if (is300x250) {
                    title = adItem.getAdvertiserTitle();
                    description = adItem.getAdDescription3();
                    View.inflate(context, layoutResId, container);
                    View view = container.findViewById(BannerViewIds.image);
                    view.setVisibility(View.GONE);

                } else {
                    View.inflate(context, layoutResId, container);
                    // With no product code, the item's own description is used, falling back to
                    // the third description when empty; with a product code, the formatted price
                    // is used instead.
                    if (TextUtils.isEmpty(adItem.getProductCode())) {
                        title = adItem.getProductName();
                        description = adItem.getDescription();
                        if (TextUtils.isEmpty(description)) {
                            description = adItem.getAdDescription3();
                        }
                    } else {
                        title = adItem.getProductName();
                        description = AdUtils.formatPrice(adItem.getPrice());
                    }
                }

                ImageView imageView = container.findViewById(BannerViewIds.image);
                TextView titleView = container.findViewById(BannerViewIds.title);
                TextView descView = container.findViewById(BannerViewIds.description);

                titleView.setText(title);
                descView.setText(description);


                // index equals i here, so this is the same URL that was just checked for
                // emptiness.
                imageManager
                        .load(images.get(index))
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .fitCenter()
                        .centerCrop()
                        .into(imageView);
            }

            break;
        }

        // The container click opens the product URL, notifies the listener and sends the item's
        // click-tracking URL.
        container.setOnClickListener(v -> handleDefaultClick(clickUrl, adItem, v));

        ImageView closeButton = container.findViewById(BannerViewIds.close);
        if (closeButton != null) {
            // The logo needs both a link target and an image; when either is missing the view is
            // hidden rather than left showing layout content.
            if (TextUtils.isEmpty(logoUrl) || logoDefault == null || logoDefault.isEmpty()) {
                closeButton.setVisibility(View.GONE);
            } else {
                // Clears whatever the inflated layout put in the view, so only the loaded
                // logoDefault image appears.
                closeButton.setImageBitmap(null);
                closeButton.setBackground(null);


                imageManager.load(logoDefault)
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .fitCenter()
                        .into(closeButton);

                closeButton.setOnClickListener(v -> handleImageClick(logoUrl, v));
            }
        }
        trackImpression(adItem.getCustomField08(), impTrack);
    }

    /**
     * Mobon renderer, split on the product code. With no code it shows the first listed image that
     * has a jpg, png or gif extension. With a code it shows the product with an optional ad-policy
     * badge. Either way, the item's description view becomes a styled button when the link type is
     * "02" or "2".
     */
    private void renderMobonBanner(AdItem adItem, String logoUrl, String impTrack) {
        MobileAd mobileAd = adItem.getMobileAd();
        String cpcAdvertiser = adItem.getProductCode();

        //imp 기록

        trackImpression(adItem.getCustomField08(), impTrack);

        if (TextUtils.isEmpty(cpcAdvertiser)) {
            String productUrl = adItem.getProductUrl();

            List<String> tmpImages = null;
            if (mobileAd != null) {
                tmpImages = mobileAd.getImageUrls(adType);
            } else {
                tmpImages = new ArrayList<>();
            }

            if (tmpImages.isEmpty()) {
                tmpImages.add(adItem.getProductImage());
            }

            final int cnt = tmpImages.size();
            for (int i = 0; i < cnt; i++) {

                int index = i;
                // Takes the text after the last dot, compared case-insensitively below: a URL
                // ending ".PNG" passes, one ending ".webp" is skipped. A URL with no dot yields
                // lastIndexOf -1, so the whole string is compared.
                String ext = tmpImages.get(i).substring(tmpImages.get(index).lastIndexOf(".") + 1);
                if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("gif")) {
                    // Same position rule as the default renderer: image-only layout only when more
                    // than two URLs follow this one.
                    if (i < (cnt - 2)) {
                        View.inflate(context, BannerLayouts.imageBanner, container);

                        ImageView imageView = container.findViewById(BannerViewIds.image);
                        imageManager
                                .load(tmpImages.get(index))
                                .placeholder(new ColorDrawable(Color.TRANSPARENT))
                                .fitCenter()
                                .into(imageView);

                    } else {

                        String title;
                        String description;
                        String cpcLinkType;
                        String cpcButtonLabel;

                        boolean is300x250 = TextUtils.equals(adType, "BANNER_300x250");
                        int layoutResId = is300x250 ? BannerLayouts.banner300x250 : BannerLayouts.banner;

                        View.inflate(context, layoutResId, container);

                        ImageView imageView = container.findViewById(BannerViewIds.image);
                        TextView titleView = container.findViewById(BannerViewIds.title);
                        TextView descView = container.findViewById(BannerViewIds.description);

                        title = adItem.getAdvertiserTitle();
                        description = adItem.getAdDescription3();
                        cpcLinkType = adItem.getLinkType();
                        cpcButtonLabel = adItem.getButtonLabel();

                        titleView.setText(title);
                        // Link type "02" or "2" turns the description into a fixed-size button
                        // showing the button label on the drawable background; other types keep it
                        // as plain description text.
                        if (TextUtils.equals(cpcLinkType, "02") || TextUtils.equals(cpcLinkType, "2")) {
                            ViewGroup.LayoutParams params = descView.getLayoutParams();

                            int widthDp = 26;
                            params.width = NetworkUtils.dpToPx(context, widthDp);
                            params.height = NetworkUtils.dpToPx(context, 3);

                            descView.setLayoutParams(params);
                            descView.setGravity(Gravity.CENTER);
                            descView.setTextColor(Color.WHITE);
                            descView.setText(cpcButtonLabel);
                            descView.setPadding(NetworkUtils.dpToPx(context, 10), 0, NetworkUtils.dpToPx(context, 10), 0);
                            // setTextSize interprets the number as sp, so the pixel count of 4dp
                            // is passed as a scaled-pixel value and is scaled again by the font
                            // scale.
                            descView.setTextSize(NetworkUtils.dpToPx(context, 4));
                            descView.setBackground(context.getResources().getDrawable(BannerDrawables.buttonBackground));

                        } else {
                            descView.setText(description);
                        }


                        imageManager
                                .load(tmpImages.get(index))
                                .placeholder(new ColorDrawable(Color.WHITE))
                                .fitCenter()
                                .centerCrop()
                                .into(imageView);
                    }
                    // Only reached for an accepted extension, so unlike the default renderer,
                    // skipped URLs let the loop keep searching.
                    break;
                }
            }

            ImageView closeButton = container.findViewById(BannerViewIds.close);
            if (closeButton != null) {
                if (TextUtils.isEmpty(logoUrl)) {
                    closeButton.setVisibility(View.GONE);
                } else {
                    // The logo view opens logoUrl only; it neither notifies the listener nor
                    // tracks a click.
                    closeButton.setOnClickListener(v -> handleLinkClick(logoUrl, v));
                }
            }

            // Container clicks notify the listener but send no click-tracking URL on this path.
            container.setOnClickListener(v -> handleMobonClick(productUrl, v));
        } else {

            View.inflate(context, TextUtils.equals(adType, "BANNER_300x250") ? BannerLayouts.banner300x250 : BannerLayouts.banner, container);

            ImageView imageView = container.findViewById(BannerViewIds.image);
            TextView titleView = container.findViewById(BannerViewIds.title);
            TextView descView = container.findViewById(BannerViewIds.description);
            ImageView closeButton = container.findViewById(BannerViewIds.close);
            // Optional in the layout; it is checked for null before use, unlike the close view
            // below.
            ImageView imageAdPolicy = container.findViewById(BannerViewIds.adPolicy);

            String clickUrl = adItem.getProductUrl();
            String cpcLinkType = adItem.getLinkType();
            String buttonLabel = adItem.getButtonLabel();
            String logoSub = adItem.getAdvertiserLogoSub();

            titleView.setText(adItem.getProductName());

            if (TextUtils.equals(cpcLinkType, "02") || TextUtils.equals(cpcLinkType, "2")) {
                ViewGroup.LayoutParams params = descView.getLayoutParams();

                int widthDp = 26;
                params.width = NetworkUtils.dpToPx(context, widthDp);
                params.height = NetworkUtils.dpToPx(context, 3);

                descView.setLayoutParams(params);
                descView.setGravity(Gravity.CENTER);
                descView.setTextColor(Color.WHITE);
                descView.setText(buttonLabel);
                descView.setPadding(NetworkUtils.dpToPx(context, 10), 0, NetworkUtils.dpToPx(context, 10), 0);
                descView.setTextSize(NetworkUtils.dpToPx(context, 4));
                descView.setBackground(context.getResources().getDrawable(BannerDrawables.buttonBackground));

            } else {
                descView.setText(AdUtils.formatPrice(adItem.getPrice()));
            }

            if (imageAdPolicy != null) {
                if (TextUtils.isEmpty(logoSub)) {
                    imageAdPolicy.setVisibility(View.GONE);
                } else {
                    RequestBuilder<?> builder;
                    if (logoSub.startsWith("http")) {
                        builder = imageManager.load(logoSub);
                    } else {
                        builder = imageManager.load("https://" + logoSub);
                    }
                    builder.fitCenter()
                            .into(imageAdPolicy);
                }
            }

            // closeButton is not null-checked here, so the layout inflated on this path is
            // expected to contain the close id.
            if (TextUtils.isEmpty(logoUrl)) {
                closeButton.setVisibility(View.GONE);
            } else {
                closeButton.setOnClickListener(v -> handleBodyClick(logoUrl, v));
            }

            imageManager
                    .load(adItem.getProductImage())
                    .placeholder(new ColorDrawable(Color.TRANSPARENT))
                    .fitCenter()
                    .centerCrop()
                    .into(imageView);

            container.setOnClickListener(v -> handleTitleClick(clickUrl, v));
        }
    }


    /**
     * Used only for BANNER_320x100. Returns false when the item has no MobileAd or the MobileAd
     * has no banner URL, which the caller reports as NO FILL.
     */
    private boolean renderNativeBanner(AdItem adItem, String logoUrl, String impTrack) {

        MobileAd mobileAd = adItem.getMobileAd();
        String linkUrl = adItem.getProductUrl();

        if (mobileAd == null) {
            return false;
        }

        boolean hasBanner320x100 = mobileAd.hasBanner320x100(adType);
        String productImage = mobileAd.getBannerUrl();

        if (productImage.isEmpty()) {
            return false;
        }

        // A MobileAd with a 320x100 creative for this adType is shown as a plain image; otherwise
        // a native layout is built around the banner URL.
        if (hasBanner320x100) {
            View.inflate(context, BannerLayouts.imageBanner, container);
            ImageView imageView = container.findViewById(BannerViewIds.image);


            imageManager
                    .load(productImage)
                    .placeholder(new ColorDrawable(Color.TRANSPARENT))
                    .fitCenter()
                    .into(imageView);
        } else {
            View.inflate(context, BannerLayouts.nativeBanner, container);

            ImageView imageView = container.findViewById(BannerViewIds.image);
            TextView titleView = container.findViewById(BannerViewIds.title);
            TextView descView = container.findViewById(BannerViewIds.description);
            ImageView imageAdPolicy = container.findViewById(BannerViewIds.adPolicy);

            String title;
            String description;
            String logoUrlDefault;
            String logoSub;
            // The native layout uses the third description as title, falling back to the product
            // name when it is empty, and the formatted price as description.
            description = adItem.getPrice();
            title = adItem.getAdDescription3();

            logoUrlDefault = adItem.getAdvertiserLogoDefault();
            logoSub = adItem.getAdvertiserLogoSub();

            titleView.setText(title.isEmpty() ? adItem.getProductName() : title);
            descView.setText(AdUtils.formatPrice(description));

            imageManager
                    .load(productImage)
                    .placeholder(new ColorDrawable(Color.TRANSPARENT))
                    .centerCrop()
                    .into(imageView);

            // The ad-policy badge prefers the advertiser's default logo and falls back to the sub
            // logo. With both empty it keeps whatever the layout supplies.
            if (!logoUrlDefault.isEmpty()) {
                imageManager.load(logoUrlDefault)
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .fitCenter()
                        .into(imageAdPolicy);
            } else if (!logoSub.isEmpty()) {
                imageManager.load(logoSub)
                        .placeholder(new ColorDrawable(Color.TRANSPARENT))
                        .fitCenter()
                        .into(imageAdPolicy);
            }
        }

        // Looks up the close id, not the ad-policy id, despite the local name; this view becomes
        // the logoUrl link in both layout branches.
        ImageView imageAdPolicy = container.findViewById(BannerViewIds.close);

        if (imageAdPolicy != null) {
            if (TextUtils.isEmpty(logoUrl)) {
                imageAdPolicy.setVisibility(View.GONE);
            } else {
                imageAdPolicy.setOnClickListener(v -> handleCtaClick(logoUrl, v));
            }
        }

        // Container clicks here both notify the listener and send the item's click-tracking URL.
        container.setOnClickListener(v -> handleNativeClick(linkUrl, adItem, v));
        trackImpression(adItem.getCustomField08(), impTrack);
        return true;
    }

    /**
     * Coupang container click: opens the product URL, then notifies the listener; no tracking URL
     * is sent.
     */
    private void handleOpenClick(String url, View v) {
        NetworkUtils.openUrl(context, url, false);
        if (listener != null) {
            listener.onClicked();
        }
    }

    /**
     * Default container click: opens the URL, notifies the listener, then sends the item's
     * click-tracking URL.
     */
    private void handleDefaultClick(String url, AdItem adItem, View v) {
        NetworkUtils.openUrl(context, url, false);
        if (listener != null) {
            listener.onClicked();
        }
        trackClick(adItem.getCustomField09());
    }

    /**
     * Logo clicks in the default renderer only open the logo link.
     */
    private void handleImageClick(String logoUrl, View view) {
        NetworkUtils.openUrl(context, logoUrl, false);
    }

    private void handleLinkClick(String logoUrl, View view) {
        NetworkUtils.openUrl(context, logoUrl, false);
    }

    private void handleMobonClick(String linkUrl, View view) {
        NetworkUtils.openUrl(context, linkUrl, false);
        if (listener != null) {
            listener.onClicked();
        }
    }

    private void handleBodyClick(String logoUrl, View view) {
        NetworkUtils.openUrl(context, logoUrl, false);
    }

    private void handleTitleClick(String clickUrl, View view) {
        NetworkUtils.openUrl(context, clickUrl, false);
        if (listener != null) {
            listener.onClicked();
        }
    }

    private void handleNativeClick(String linkUrl, AdItem adItem, View v) {
        NetworkUtils.openUrl(context, linkUrl, false);
        if (listener != null) {
            listener.onClicked();
        }
        trackClick(adItem.getCustomField09());
    }

    private void handleCtaClick(String logoUrl, View view) {
        NetworkUtils.openUrl(context, logoUrl, false);
    }

    /**
     * Runs on whatever thread calls it; postFailure routes it to the main looper.
     */
    private void notifyFailure(String message) {
        if (listener != null) {
            listener.onFailLoad(message);
        }
    }

    private void notifyLoaded() {
        if (listener != null) {
            listener.onLoaded();
        }
    }

    /**
     * Items with no click-tracking URL are skipped silently; otherwise one event labelled "Custom
     * Click" is sent.
     */
    private void trackClick(String clickTrack) {
        if (clickTrack == null || clickTrack.isEmpty()) {
            return;
        }
        String clickKey = "Custom Click";
        EventTracker.track(context, clickTrack, clickKey);
    }

    /**
     * The item's own impression URL wins over the zone's. For example, a non-empty customField08
     * is tracked even when the zone URL is also set, and with both empty nothing is sent.
     */
    private void trackImpression(String cf08Impression, String cpmImpression) {
        String impressionUrl;
        if (cf08Impression != null && !cf08Impression.isEmpty()) {
            impressionUrl = cf08Impression;
        } else if (cpmImpression == null || cpmImpression.isEmpty()) {
            return;
        } else {
            impressionUrl = cpmImpression;
        }
        EventTracker.track(context, impressionUrl, "Custom Impression");
    }

    /**
     * A new Handler on the main looper means listener failures are delivered on the UI thread
     * after the current message finishes.
     */
    private void postFailure(String message) {
        new Handler(Looper.getMainLooper()).post(() -> notifyFailure(message));
    }

    /**
     * Posted rather than called directly, so onLoaded runs after the rendering task that triggered
     * it has returned.
     */
    private void postLoaded() {
        new Handler(Looper.getMainLooper()).post(this::notifyLoaded);
    }

    /**
     * Replaces any earlier container. Sizes come from dimension resources: 300x250 uses its own
     * width and height, BANNER_320x100 the standard width with its own height, and every other
     * type the standard banner size. getDimension returns a float that is truncated to int pixels.
     */
    private void createContainer(String bannerType) {
        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams;
        if (TextUtils.equals(bannerType, "BANNER_300x250")) {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) context.getResources().getDimension(BannerDimens.banner300x250Width),
                    (int) context.getResources().getDimension(BannerDimens.banner300x250Height));
        } else if (TextUtils.equals(bannerType, "BANNER_320x100")) {
            layoutParams = new RelativeLayout.LayoutParams(
                    (int) context.getResources().getDimension(BannerDimens.bannerWidth),
                    (int) context.getResources().getDimension(BannerDimens.banner320x100Height));
        } else {

            layoutParams = new RelativeLayout.LayoutParams(
                    (int) context.getResources().getDimension(BannerDimens.bannerWidth),
                    (int) context.getResources().getDimension(BannerDimens.bannerHeight));
        }
        container.setLayoutParams(layoutParams);
        container.setGravity(Gravity.CENTER);
    }

    /**
     * Removes the rendered views and drops the container only when it holds children. An empty
     * container is kept, and an exception during removal is logged instead of rethrown.
     */
    @Override
    public void destroy() {
        super.destroy();
        try {
            if (container != null) {
                if (container.getChildCount() > 0) {
                    container.removeAllViews();
                    container = null;
                }
            }
        } catch (Exception e) {
            AdLogger.log("[JSONAdapter] " + e.getLocalizedMessage());
        }
    }


    @Override
    public Object getView() {
        return container;
    }

    @Override
    public boolean canShow() {
        if (!adType.equals("NATIVE_AD") &&
                !adType.equals("INTERSTITIAL") &&
                !adType.equals("ENDING")) {
            return false;
        }

        AdConfig config = getAdConfig();
        return config != null && !TextUtils.isEmpty(config.rawJson);
    }

    @Override
    public void load(String type) {
        this.adType = type;

        AdFetcher.fetch(
                context,
                network,
                appId,
                slotId,
                new ResponseCallback() {

                    // Chooses the renderer by network-name prefix: COUPANG, MOBON, and the default
                    // for everything else. It then reports loaded without checking whether
                    // anything was rendered.
                    private void renderAd(AdItem firstAdItem, String impTrack, String logoUrl, String logoDefault) {
                        if (network.startsWith("COUPANG")) {
                            renderCoupangBanner(firstAdItem, impTrack);
                        } else if (network.startsWith("MOBON")) {
                            renderMobonBanner(firstAdItem, logoUrl, impTrack);
                        } else {
                            renderDefaultBanner(firstAdItem, logoUrl, logoDefault, impTrack);
                        }

                        postLoaded();
                    }

                    // Only this path can turn a returned item into a failure, when
                    // renderNativeBanner finds no usable MobileAd image.
                    private void tryNative(AdItem firstAdItem, String logoUrl, String impTrack) {
                        if (renderNativeBanner(firstAdItem, logoUrl, impTrack)) {
                            postLoaded();
                        } else {
                            postFailure("NO FILL");
                        }
                    }

                    @Override
                    public void onFailure(Exception e) {
                        AdLogger.log("api error : " + e.getLocalizedMessage());
                        postFailure("NO FILL");
                    }

                    // Not marked as an override; onSuccess reaches it by casting the result to
                    // AdResponse.
                    public void handleResponse(AdResponse response) {
                        AdZone adZone = response == null ? null : response.getAdZone();

                        // A null response, an unsuccessful one or one without a zone is reported
                        // as NO FILL before any view or image manager is created.
                        if (response == null || !response.isSuccess() || adZone == null) {
                            postFailure("NO FILL");
                            return;
                        }

                        imageManager = Glide.with(context.getApplicationContext());

                        // Built before the item check, so an empty zone still leaves an empty,
                        // sized container behind.
                        createContainer(adType);

                        String logoUrl = adZone.getLogoUrl();
                        String logoDefault = adZone.getLogoDefault();
                        String firstImp = adZone.getImpUrl();
                        AdItem firstAdItem = adZone.getFirstItem();
                        if (firstAdItem != null) {
                            Runnable task = null;
                            // NATIVE_AD, INTERSTITIAL and ENDING are not rendered here. Their raw
                            // JSON is saved as an AdConfig with adNetwork NONE and the network
                            // name, which is what canShow checks. The success report is posted
                            // immediately.
                            if (adType.equals("NATIVE_AD") ||
                                    adType.equals("INTERSTITIAL") ||
                                    adType.equals("ENDING") ||
                                    adType.equals("BANNER_320x100")) {


                                if (adType.equals("BANNER_320x100")) {
                                    task = () -> tryNative(firstAdItem, logoUrl, firstImp);
                                } else {
                                    AdConfig ads = new AdConfig();
                                    ads.adNetwork = AdNetwork.NONE;
                                    ads.rawJson = response.getRawJson();
                                    ads.networkName = network;
                                    setAdConfig(ads);
                                    postLoaded();
                                    return;
                                }
                            } else {
                                task = () -> renderAd(firstAdItem, firstImp, logoUrl, logoDefault);
                            }
                            // All rendering runs on the main thread, because the renderers inflate
                            // views and bind Glide requests.
                            UiThread.runOnMain(task);
                        } else {
                            postFailure("NO FILL");
                        }
                    }

                    @Override
                    public void onSuccess(Object result) {
                        handleResponse((AdResponse) result);
                    }
                });
    }

    @Override
    public boolean isRewarded() {
        return false;
    }

    @Override
    public void setListener(AdLoadListener listener) {
        this.listener = listener;
    }
}
