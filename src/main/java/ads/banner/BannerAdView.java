/*
 * Shows a banner ad for one ad unit inside this layout and reloads it on a timer. refresh() blocks
 * overlapping loads and, if needed, first fetches the ad-unit list to learn the refresh interval.
 * sendAdRequest then calls the ad server, checks the JSON reply and passes its data to an
 * AdWaterfall, whose returned adapter view replaces the current child. Each load reports one
 * result to the AdEventListener through handleSuccess or handleFailure, which run on the main
 * thread and share the finished and notified flags. A main-looper Handler reruns refreshTask at
 * the interval from getRealInterval. setAdUnitId must be called before refresh, and destroy
 * cancels the timer and releases the adapter.
 */
package ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.IOException;

import app.ad.AdEntry;
import app.ad.AdListResponse;
import app.adloader.AdLogger;
import app.adloader.AdViewListener;
import app.adloader.AdWaterfall;
import app.adloader.NetworkUtils;

import adapter.coupang.AdapterBase;

import org.json.JSONObject;

import api.AdHttpRequest;
import api.AdRequester;

import callback.ResponseCallback;
import callback.StringResponseCallback;

import report.BannerViewCallbacks;

import listener.AdEventListener;

import ui.UiThread;

import sdk.AdSdkInit;

public class BannerAdView extends RelativeLayout implements BannerViewCallbacks {

    /**
     * Lowest non-zero refresh interval, in seconds, that getRealInterval allows; intervals are
     * multiplied by 1000 for Handler delays.
     */
    private final int minInterval = 60;
    /**
     * Fallback used while serverInterval is negative; at 0, getRealInterval returns 0 and
     * sendAdRequest schedules no refresh.
     */
    private int defaultInterval = 0;
    // -999 means the interval has not been fetched from the server yet
    private int serverInterval = -999;

    private final Context context;
    private String adUnitId;
    private Handler scheduler;
    /**
     * Wall-clock milliseconds of the last timer-driven refresh; starting at 0 lets the first
     * elapsed-time check pass.
     */
    private long lastRefreshTime;

    /**
     * Counts consecutive ticks that did not refresh; it is reset whenever the screen and load
     * conditions hold.
     */
    private int retryCount;
    /**
     * Set only by onWindowVisibilityChanged, and only while an adapter exists.
     */
    private boolean windowVisible;
    /**
     * finished and notified are cleared at the start of each sendAdRequest and set together when a
     * result is reported, so the listener hears at most once per load.
     */
    private boolean finished;
    /**
     * Blocks overlapping refresh calls; cleared on success, failure, no network, or when an
     * adapter is delivered.
     */
    private boolean refreshing = false;
    private boolean active = false;
    private boolean notified;
    private String sessionId;

    private AdEventListener adListener = null;

    private AdapterBase previousAdapter = null;
    private AdapterBase adapter;
    private AdWaterfall adLoader;
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            AdLogger.log("RefreshHnadler - Runnable start");

            if (scheduler != null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                AdLogger.log("RefreshHnadler - Refresh Start");

                // && binds tighter than ||, so this reads: screen on and either (finished and
                // window visible) or notified.
                if (pm.isScreenOn() && (finished && windowVisible || notified)) {
                    retryCount = 0;

                    // Example: with an interval of 60, a tick 59000 ms after lastRefreshTime falls
                    // through and reschedules, while a tick at 60000 ms refreshes; refresh then
                    // reaches sendAdRequest, which posts the next tick.
                    if (System.currentTimeMillis() - lastRefreshTime >= getRealInterval() * 1000) {
                        lastRefreshTime = System.currentTimeMillis();
                        AdLogger.log("RefreshHnadler - Refresh");
                        refresh();
                        return;
                    }
                    AdLogger.log("RefreshHnadler - Retry " + System.currentTimeMillis() + "," + lastRefreshTime + "," + (System.currentTimeMillis() - lastRefreshTime) + "," + getRealInterval() * 1000);
                } else {
                    // A tick whose conditions fail is rescheduled up to 100 times in a row; the
                    // 101st returns without posting, ending the loop.
                    if (++retryCount > 100) {
                        AdLogger.log("RefreshHnadler - Not Refresh, Count is " + retryCount);
                        return;
                    }
                }
            } else {
                if (++retryCount > 100) {
                    AdLogger.log("RefreshHnadler - Stop Refresh Handler " + retryCount);
                    return;
                }
                AdLogger.log("RefreshHnadler - Not Refresh, Count is " + retryCount);
            }
            scheduleRefresh();
        }
    };

    public BannerAdView(Context context) {
        super(context);
        this.context = context;
        this.refreshing = false;

        setGravity(Gravity.CENTER_HORIZONTAL);

        initAdSdk();
    }

    /**
     * Creates the main-looper Handler on first use and otherwise removes the pending tick, so this
     * path leaves one refreshTask queued.
     */
    private void scheduleRefresh() {

        if (scheduler == null) {
            AdLogger.log("RefreshHnadler - Create New Scheduler");
            scheduler = new Handler(Looper.getMainLooper());
        } else {
            AdLogger.log("RefreshHnadler - Remove Old Schedule");
            cancelScheduled();
        }

        int interval = getRealInterval();
        AdLogger.log("RefreshHnadler - New Schedule Add : " + interval);
        scheduler.postDelayed(refreshTask, interval * 1000);
    }

    /**
     * Fetches the ad-unit list while serverInterval is unknown (-999), or while a positive default
     * exists and serverInterval is negative; success and failure both go on to sendAdRequest on
     * the main thread.
     */
    private void requestAd() {

        if (serverInterval == -999 || (defaultInterval > 0 && serverInterval < 0)) {
            AdRequester.requestAdList(context, adUnitId, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    AdListResponse adList = (AdListResponse) response;
                    UiThread.runOnMain(() -> {
                        AdEntry entry = adList.findEntry(adUnitId);
                        // If the list has no entry for this unit, serverInterval stays -999 and
                        // the list is fetched again on the next load.
                        if (entry != null) {
                            serverInterval = entry.refreshInterval;
                        }
                        sendAdRequest();
                    });
                }

                @Override
                public void onFailure(Exception exception) {
                    UiThread.runOnMain(() -> sendAdRequest());
                }
            });
        } else {
            sendAdRequest();
        }
    }

    /**
     * Pauses before destroying the adapter; an exception is logged and leaves whatever state was
     * reached.
     */
    private void destroyAd() {
        try {
            if (adapter != null) {
                adapter.pause();
                adapter.destroy();
                adapter = null;
            }
            removeAllViews();
        } catch (Exception e) {
            AdLogger.log("DestroyAd() Error : " + e.getLocalizedMessage());
        }
    }

    /**
     * Does nothing without a listener, and then the pending tick also stays.
     */
    private void handleNoNetwork() {
        if (adListener != null) {
            AdLogger.log("banner loadAd noConnectNetwork");
            if (!notified) {
                notified = true;
                finished = true;
                adListener.onLoadResult(false, "noConnectNetwork");
            }
            cancelScheduled();
        }
    }

    private void handleFailure(String error) {
        if (adListener != null && !notified) {
            notified = true;
            finished = true;
            adListener.onLoadResult(false, error);
        }
        // Runs even without a listener, so a failed load stops the refresh loop until refresh is
        // called again.
        cancelScheduled();
        refreshing = false;
    }

    private void handleSuccess() {
        // Skipped once a result was reported for this load, so a success arriving after a failure
        // does not reach the listener.
        if (!finished) {
            notified = true;
            finished = true;
            if (adListener != null) {
                adListener.onLoadResult(true, "");
            }
        }
        refreshing = false;
    }

    private void initAdSdk() {
        AdSdkInit.init(context);
    }

    /**
     * Resets per-load state and schedules the next tick before requesting, so the timer runs while
     * the request is in flight.
     */
    private void sendAdRequest() {
        sessionId = "";
        finished = false;
        notified = false;

        if (getRealInterval() > 0) {
            scheduleRefresh();
        }

        if (NetworkUtils.isConnected(context) == false) {
            UiThread.runOnMain(this::handleNoNetwork);
            this.refreshing = false;
            return;
        }

        new AdHttpRequest(context, adUnitId).send(new StringResponseCallback() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jObj = new JSONObject(response);

                    // optString returns "" for a missing code, so any reply without code "01" is
                    // reported as No fill.
                    if (TextUtils.equals(jObj.optString("code"), "01") == false) {
                        notifyFailure("No fill");
                        return;
                    }
                    sessionId = jObj.optString("sessionId");
                    // getJSONObject throws when data is absent; the catch below reports the
                    // exception message.
                    JSONObject data = jObj.getJSONObject("data");
                    reportSession(context, adUnitId, data.optString("advrtsPrdtCode"), sessionId);

                    adLoader = new AdWaterfall(context, data);
                    adLoader.loadNext(new AdViewListener() {

                        @Override
                        public void onAdLoaded(AdapterBase adapter) {
                            if (adapter == null) {
                                notifyFailure("No fill");
                                return;
                            }
                            AdLogger.log("onAdAdapter : " + adapter.getName());
                            // The old adapter is kept in previousAdapter and destroyed only after
                            // the new view is added, so the slot is not left empty.
                            if (BannerAdView.this.adapter != null) {
                                previousAdapter = BannerAdView.this.adapter;
                            }
                            BannerAdView.this.adapter = adapter;
                            // View changes run on the main thread, while refreshing is cleared
                            // below at once, before this block runs.
                            UiThread.runOnMain(() -> {
                                removeAllViews();
                                View adView = (View) BannerAdView.this.adapter.getAdView();
                                try {
                                    if (adView != null) {
                                        addView(adView);
                                        notifySuccess();
                                        try {
                                            if (previousAdapter != null) {
                                                previousAdapter.pause();
                                                previousAdapter.destroy();
                                                previousAdapter = null;
                                            }
                                        } catch (Exception e) {
                                            AdLogger.log("[LorreRaBannerView]" + e.getLocalizedMessage());
                                        }

                                    } else {
                                        notifyFailure("No fill");
                                    }
                                } catch (Exception e) {
                                    notifyFailure("No fill");
                                }
                            });

                            refreshing = false;
                        }

                        @Override
                        public void onAdClicked() {
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onClickReport(String prdtCd) {
                            // Reports read the sessionId field when the event fires, not the value
                            // it had when this ad loaded.
                            String adUnitKey = data.optString("advrtsPrdtCode", "");
                            reportClick(context, sessionId, adUnitId, adUnitKey, prdtCd);
                        }

                        @Override
                        public void onLoadReport(String prdtCd) {
                            String adUnitKey = data.optString("advrtsPrdtCode", "");
                            reportImpression(context, sessionId, adUnitId, adUnitKey, prdtCd);
                        }

                        @Override
                        public void onAdFailedToLoad(AdapterBase adapter, String error) {
                            if (adapter != null) {
                                AdLogger.log("onAdFailedToLoad : " + adapter.getName());
                            }
                            notifyFailure("No fill");
                        }
                    });

                } catch (Exception e) {

                    e.printStackTrace();

                    notifyFailure(e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(IOException e) {
                AdLogger.log("sendCallTime api error : " + e.getLocalizedMessage());

                notifyFailure(e.getLocalizedMessage());

            }
        });
    }

    private void notifyFailure(String error) {
        // Posting to the main thread keeps flag changes and listener calls on that thread.
        UiThread.runOnMain(() -> handleFailure(error));
    }

    private void notifySuccess() {
        UiThread.runOnMain(() -> handleSuccess());
    }

    private void cancelScheduled() {
        if (scheduler != null) {
            scheduler.removeCallbacks(refreshTask);
        }
    }

    // A server interval, when known, wins; non-zero values below the minimum are raised to it.
    private int getRealInterval() {
        // Examples: a server value of 0 returns 0, so no refresh is scheduled; 30 returns 60; 120
        // returns 120; -999 returns defaultInterval.
        if (serverInterval >= 0) {
            if (serverInterval == 0)
                return serverInterval;
            if (serverInterval < minInterval)
                return minInterval;
            return serverInterval;
        } else {
            return defaultInterval;
        }
    }

    /**
     * The pending tick is cancelled now, while adapter teardown and view removal are posted to the
     * main thread.
     */
    public void destroy() {

        cancelScheduled();

        UiThread.runOnMain(this::destroyAd);

    }

    public void refresh() {
        // A call made while a load is in progress is ignored.
        if (refreshing) {
            return;
        }

        refreshing = true;

        cancelScheduled();

        requestAd();
    }

    /**
     * Returns this for chaining; every list and ad request reads the id, so set it before refresh.
     */
    public BannerAdView setAdUnitId(String value) {
        try {
            this.adUnitId = value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return this;
    }

    @Override
    public int getDescendantFocusability() {
        return super.getDescendantFocusability();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        AdLogger.log("hasWindowFocus = " + hasWindowFocus);
        super.onWindowFocusChanged(hasWindowFocus);
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        AdLogger.log("onWindowVisibilityChanged = " + visibility);
        if (adapter != null) {
            // INVISIBLE changes nothing; only GONE pauses and VISIBLE resumes the adapter.
            if (visibility == View.GONE) {
                windowVisible = false;
                adapter.pause();
            } else if (visibility == View.VISIBLE) {
                windowVisible = true;
                adapter.resume();
            }
        }
        super.onWindowVisibilityChanged(visibility);
    }

    public void setAdListener(AdEventListener listener) {
        this.adListener = listener;
    }
}
