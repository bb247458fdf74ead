/*
 * Shows a script-driven ad in a WebView inside a RelativeLayout and reports load, failure and
 * clicks to an AdLoadListener. load() sizes the container from the ad type, then startWebView()
 * builds and configures the WebView on the main thread. If the ad domain has no au_id cookie yet,
 * the container stays invisible while an auid page loads with the stored ADID, and onPageFinished
 * renders the ad after that; otherwise loadAdHtml() runs at once. Success and failure mostly
 * arrive as console messages from the page script, and the flags loaded and noFillReported keep
 * onLoaded and onFailLoad to one call each. Navigations open in an external app and count as
 * clicks.
 */
package adapter.coupang;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import app.adloader.AdLoadListener;
import app.adloader.AdLogger;
import app.adloader.NetworkUtils;
import app.adloader.PrefsHelper;

import ads.banner.BannerDimens;
import ads.banner.SspScriptBuilder;

public class WebAdAdapter extends AdapterBase {
    private AdLoadListener listener;
    private String placementId;
    private String slotId;
    private String extraData;
    private WebView webView;
    private RelativeLayout container;
    /**
     * Set on a network or SSL error; every failure path checks it, and isReady() returns false
     * once it is set.
     */
    private boolean failed = false;
    /**
     * Keeps onLoaded() to a single call even if the page logs its success marker more than once.
     */
    private boolean loaded = false;
    /**
     * Shared by all three failure paths, so at most one onFailLoad reaches the listener, whichever
     * path fires first.
     */
    private boolean noFillReported = false;
    private Context context;
    /**
     * The placement key split on underscores: index 0 is the slot ID, and indexes 1 and 2, when
     * present, are overwritten with measured sizes before the HTML is built, e.g. a key
     * 1234_320_50 gives slot 1234 with parts 320 and 50.
     */
    private String[] sizeParts;

    private String name;
    /**
     * Dimension resource IDs; a value of zero or less keeps the size written in the placement key.
     */
    private int widthResId;
    private int heightResId;


    public WebAdAdapter(Context context
            , String adPlatform
            , String appId
            , String placementKey
            , String adType
            , String adid
            , boolean IAPRemoveAd
            , boolean testMode
            , String extraData
            , int width
            , int height) {
        super(adPlatform, appId, placementKey, adType, null, IAPRemoveAd, testMode);

        this.placementId = placementKey;
        this.context = context;
        this.extraData = extraData;

        // split drops trailing empty parts, so sizeParts can have a single element, and the length
        // checks in loadAdHtml() guard indexes 1 and 2; an empty key still yields one element, so
        // index 0 exists.
        sizeParts = placementKey.split("_");
        slotId = sizeParts[0];

        this.timeout = 200;
        this.name = adPlatform;
        this.heightResId = height;
        this.widthResId = width;
    }

    /**
     * Writes the resolved pixel sizes into sizeParts in place, builds the HTML from the slot ID
     * and those parts, and loads it under an https base URL on the ad domain, so the page gets
     * that origin for its cookies and relative URLs instead of a data URL's.
     */
    private void loadAdHtml(WebView webView) {
        if(widthResId > 0) {
            if (sizeParts.length > 1) {
                sizeParts[1] = "" + NetworkUtils.getDimension(context, widthResId);
            }
        }
        if(heightResId > 0) {
            if (sizeParts.length > 2) {
                sizeParts[2] = "" + NetworkUtils.getDimension(context, heightResId);
            }
        }

        String html = SspScriptBuilder.buildHtml(context, slotId, sizeParts);
        webView.loadDataWithBaseURL("https://mediacategory.com"
                , html
                , "text/html; charset=utf-8"
                , "UTF-8"
                , null);
    }

    /**
     * The two named banner sizes use their dimension resources, interstitial and ending fill the
     * parent, and any other type, null included since equals is called on the literal, gets the
     * default banner size.
     */
    private void createContainer(String adType) {
        // layout 사이즈
        container = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl;

        if ("BANNER_300x250".equals(adType)) {
            rl = new RelativeLayout.LayoutParams((int)context.getResources().getDimension(BannerDimens.banner300x250Width),
                    (int)context.getResources().getDimension(BannerDimens.banner300x250Height));
        } else if ("BANNER_320x100".equals(adType)) {
            rl = new RelativeLayout.LayoutParams((int)context.getResources().getDimension(BannerDimens.bannerWidth),
                    (int)context.getResources().getDimension(BannerDimens.banner320x100Height));
        } else if ("INTERSTITIAL".equals(adType) || "ENDING".equals(adType)) {
            rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        } else {
            rl = new RelativeLayout.LayoutParams((int)context.getResources().getDimension(BannerDimens.bannerWidth),
                    (int)context.getResources().getDimension(BannerDimens.bannerHeight));
        }

        container.setLayoutParams(rl);
        container.setGravity(Gravity.CENTER);
    }

    private void startWebView() {
        try {
            // WebView must be created and used on the main thread, so all setup is posted to the
            // main looper; the surrounding try only covers posting, not the Runnable, which runs
            // later.
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {
                public void run() {
                    webView = new WebView(context);

                    // Added before configuration, so getView() already returns a container holding
                    // the WebView.
                    container.addView(webView);

                    WebSettings settings = webView.getSettings();

                    settings.setJavaScriptEnabled(true);
                    settings.setBuiltInZoomControls(false);
                    settings.setLoadWithOverviewMode(true);
                    settings.setUseWideViewPort(true);
                    settings.setSupportZoom(false);

                    // Together these let a window.open from the page reach onCreateWindow below
                    // instead of being dropped.
                    settings.setJavaScriptCanOpenWindowsAutomatically(true);
                    settings.setSupportMultipleWindows(true);

                    settings.setAllowFileAccess(false);

                    String DbPath = context.getDir("database", Context.MODE_PRIVATE).getPath();
                    settings.setDatabaseEnabled(true);
                    settings.setDatabasePath(DbPath);

                    settings.setDomStorageEnabled(true);

                    settings.setBlockNetworkLoads(false);
                    // Plain-http images may still load under the https page, but plain-http scripts
                    // may not.
                    settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                    webView.setVerticalScrollBarEnabled(false);
                    webView.setHorizontalScrollBarEnabled(false);

                    // Fully transparent, so the container shows through around the ad.
                    webView.setBackgroundColor(0x00000000);

                    // Move events are consumed so the page cannot be scrolled or dragged, while
                    // taps and other actions return false and reach the WebView.
                    webView.setOnTouchListener((view, motionEvent) -> isMove(view, motionEvent));

                    webView.setWebChromeClient(new WebChromeClient() {
                        @Override
                        public void onConsoleMessage(String message, int lineNumber, String sourceID) {
                            AdLogger.log("!!!!! onConsoleMessage" + message + " of " + sourceID);

                            // Script errors of these three kinds, or the fail marker, count as no
                            // fill, but not when the message mentions wp_json; the suffixed
                            // marker, e.g. AdapterFailCallback_1234 for slot 1234, matches only
                            // this adapter's slot.
                            if((message.contains("TypeError:") || message.contains("Uncaught SyntaxError:") || message.contains("Uncaught ReferenceError:")
                                    || message.equals("AdapterFailCallback_" + slotId) || message.equals("AdapterFailCallback")) && !message.contains("wp_json") ) {
                                // Failure
                                if (webView == null || failed) {
                                    return;
                                }

                                webView.onPause();
                                if(container != null){
                                    container.removeAllViews();
                                }

                                if (listener != null && !noFillReported) {
                                    noFillReported = true;
                                    listener.onFailLoad("NO FILL");
                                }
                            }else if (message.equals("AdapterSuccessCallback_" + slotId) || message.equals("ad loaded, has ad: true")){
                                //ad loaded, has ad: true
                                if(webView != null && listener != null && !loaded){
                                    loaded = true;
                                    listener.onLoaded();
                                }
                            }
                        }

                        @Override
                        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                            // A pop-up gets a fresh WebView handed back through the transport in
                            // resultMsg; that WebView's own client never shows a page but turns
                            // its first navigation into an external click.
                            WebView newWebView = new WebView(context);
                            view.addView(newWebView);
                            WebView.WebViewTransport transport = (WebView.WebViewTransport)resultMsg.obj;
                            transport.setWebView(newWebView);
                            resultMsg.sendToTarget();

                            newWebView.setWebViewClient(new WebViewClient() {
                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                                    Intent intent = new Intent(Intent.ACTION_VIEW);

                                    // Only hosts on the ad domain or its subdomains get the stored
                                    // au_id, appended with &, so it joins an existing query
                                    // string.
                                    if(isMediaCategoryUrl(url)){
                                        String au = PrefsHelper.getString(context, "Key.AUID");
                                        url += "&au_id="+au;
                                    }

                                    intent.setData(Uri.parse(url));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    try {
                                        context.startActivity(intent);

                                    } catch (ActivityNotFoundException e) {
                                        // With no app to handle the URL directly, a chooser is
                                        // started instead.
                                        Intent i = Intent.createChooser(intent, "title");
                                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        context.startActivity(i);
                                    }
                                    if (listener != null) {
                                        listener.onClicked();
                                    }
                                    // Tells the page script about the click by calling its
                                    // mixerClickFn.
                                    webView.loadUrl("javascript:mixerClickFn();");

                                    // For that info link the main WebView also steps back one
                                    // history entry.
                                    if(url.contains("//img.mobon.net/ad/linfo.php")){
                                        webView.goBack();
                                    }
                                    // The popup has handed on its navigation, so its WebView goes,
                                    // destroyed once this callback has returned.
                                    webView.removeView(view);
                                    new Handler(Looper.getMainLooper()).post(view::destroy);
                                    return true;
                                }
                            });

                            return true;
                        }
                    });

                    webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            // Second stage of the cookie bootstrap: once the auid page has loaded,
                            // the container hidden for it shows again and the ad HTML is rendered.
                            if(url.contains("/servlet/auid")) {
                                if (container != null) {
                                    container.setVisibility(View.VISIBLE);
                                }
                                loadAdHtml(webView);
                            }
                        }

                        @Override
                        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                            super.onReceivedError(view, request, error);
                            // Unsupported-scheme and unknown errors are ignored; any other error
                            // fails the whole ad, and this callback fires for subresources such as
                            // images and iframes as well as the main page.
                            if(error.getErrorCode() != ERROR_UNSUPPORTED_SCHEME && error.getErrorCode() != ERROR_UNKNOWN) {
                                if (!failed) {
                                    if (webView != null) {
                                        // Replacing the page with about:blank stops its scripts
                                        // before the WebView is paused.
                                        webView.loadUrl("about:blank");
                                        webView.onPause();
                                    }

                                    failed = true;

                                    if(container != null){
                                        container.removeAllViews();
                                    }

                                    if (listener != null && !noFillReported) {
                                        noFillReported = true;
                                        listener.onFailLoad(error.getDescription().toString());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                            // The load is always cancelled, never continued, so any certificate
                            // error fails the ad.
                            handler.cancel();

                            if (webView == null || failed) {
                                return;
                            }

                            webView.onPause();
                            if(container != null) {
                                container.removeAllViews();
                            }

                            failed = true;
                            if (listener != null && !noFillReported) {
                                noFillReported = true;
                                listener.onFailLoad(error.toString());
                            }
                        }

                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            if(isMediaCategoryUrl(url)){
                                String au = PrefsHelper.getString(context, "Key.AUID");
                                url += "&au_id="+au;
                            }

                            intent.setData(Uri.parse(url));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            if (listener != null) {
                                listener.onClicked();
                            }
                            if (webView != null) {
                                webView.onResume();
                                webView.loadUrl("javascript:mixerClickFn();");
                            }
                            try {
                                context.startActivity(intent);
                                return true;
                            } catch (ActivityNotFoundException e) {
                                Intent i = Intent.createChooser(intent, "title");
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(i);
                            }
                            // Reached only after the chooser fallback; the superclass answer lets
                            // the WebView itself handle the URL.
                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });


                    CookieManager cm = CookieManager.getInstance();
                    cm.setAcceptCookie(true);
                    // Third-party cookies let ad frames set and read cookies under the ad domain.
                    cm.setAcceptThirdPartyCookies(webView, true);

                    String url = "https://mediacategory.com";

                    String cookie = cm.getCookie(url);

                    // Without an au_id cookie, the container is hidden while the auid page loads
                    // with the ADID. onPageFinished then shows it and renders the ad.
                    if(TextUtils.isEmpty(cookie) || (cookie != null && !cookie.contains("au_id"))){
                        container.setVisibility(View.INVISIBLE);
                        String adid = PrefsHelper.getString(context, "Key.ADID");
                        url = "https://www.mediacategory.com/servlet/auid?adid="+adid;
                        webView.loadUrl(url);
                    }else{
                        container.setVisibility(View.VISIBLE);
                        loadAdHtml(webView);
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            AdLogger.logError("ERROR", "error => " + e.toString());
            listener.onFailLoad("NO FILL");
        }
    }

    /**
     * Matches on the parsed host, compared case-insensitively, so a URL that names the domain only
     * in its path or query does not match, and a relative or hostless URL gives false.
     */
    private static boolean isMediaCategoryUrl(String url) {
        if (url == null) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(java.util.Locale.ROOT);
        return host.equals("mediacategory.com") || host.endsWith(".mediacategory.com");
    }

    private static boolean isMove(View anchor, MotionEvent touch) {
        if(touch.getAction() == MotionEvent.ACTION_MOVE) return true;
        else return false;
    }

    @Override
    public void destroy() {
        super.destroy();

        try{
            // The container is emptied and dropped only if it still holds views; if a failure path
            // already emptied it, the reference is kept.
            if(container != null && container.getChildCount()>0) {
                container.removeAllViews();
                container = null;
            }
            // The removed WebView is destroyed too, so its page stops running.
            if (webView != null) {
                webView.destroy();
                webView = null;
            }
        }catch (Exception e){
            AdLogger.log("[Script Adapter] " + e.getLocalizedMessage());
        }
    }

    @Override
    public Object getView() {
        return container;
    }

    @Override
    public boolean isReady() {
        // True once load() has made the container and no network or SSL error has set failed; it
        // does not wait for onLoaded.
        return !failed && container != null;
    }

    @Override
    public boolean isRefreshable() {
        return false;
    }

    @Override
    public void load(String adType) {
        // The container must exist before startWebView(), whose posted Runnable adds the WebView
        // to it; callbacks that fire while no listener is set are dropped, so setListener()
        // belongs before load().
        createContainer(adType);
        startWebView();
    }

    @Override
    public void pause() {
        try{
            if(webView != null) {
                // webView stays null until the posted setup runs, so pause() and resume() do
                // nothing before then.
                webView.onPause();
            }
        }catch (Exception e){
            AdLogger.log("[Script Adapter] " + e.getLocalizedMessage());
        }
    }

    @Override
    public void resume() {
        if(webView != null) {
            webView.onResume();
        }

    }

    @Override
    public void setListener(AdLoadListener listener) {
        this.listener = listener;

    }
}
