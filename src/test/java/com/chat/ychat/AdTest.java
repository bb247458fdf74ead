package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chat.ychat.util.AdManager;
import com.fsn.cauly.CaulyAdView;
import com.igaworks.adpopcorn.AdpopcornExtension;
import com.igaworks.adpopcorn.activity.campaignlist.CampaignListAdapter;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.ixvofen.naswall.NASWall;
import com.ixvofen.naswall.NASWallBatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import adapter.coupang.WebAdAdapter;
import ads.banner.AdEvent;
import ads.banner.BannerAdView;
import ads.banner.InterstitialDialog;
import base.BaseActivity;
import callback.AdActionListener;
import server.AdServer;
import start.AppStart;

import static server.AdServer.unit;

/**
 * Each test seeds AdServer with a sort list for a media script, then lets the ad code load from
 * it.
 */
@RunWith(RobolectricTestRunner.class)
public class AdTest {
    /** A plain screen that hosts the ads as the main screen will. */
    public static class Host extends BaseActivity {
        FrameLayout container;

        @Override
        public void init() {
            container = new FrameLayout(this);
            setContentView(container);
        }
    }

    private AdServer ads;
    private ActivityController<Host> host;
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        ads = AdServer.start();
        host = Robolectric.buildActivity(Host.class).setup();
    }

    /**
     * Every TextView's text in the subtree, each followed by a space, hence "Cauly AD " below.
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void theBannerShowsTheFirstUnitThatFillsAndFallsBackToCauly() {
        // Two units in order; the first returns no ad, so the banner must move on to the second.
        ads.sortList("YCHAT_BANNER", "02", "320px*50px",
                unit("JSON_EMPTY", "slot-empty", "02"), unit("JSON_SHOP", "slot-1", "02"))
                .ad("slot-1", "Sneakers", "Light running shoes", "39000", "https://shop.example/1");
        new AdManager(true).BANNER(host.get().container, host.get());
        AppStart.settle();
        View banner = host.get().container.getChildAt(0);
        assertTrue(banner instanceof BannerAdView);
        assertTrue(texts(banner).contains("Sneakers"));
        // The first report sent is the session report.
        assertTrue(ads.reports.get(0).startsWith("report/session"));

        // Only the empty unit is left, so nothing fills and the Cauly banner is shown instead.
        ads.sortList("YCHAT_BANNER", "02", "320px*50px", unit("JSON_EMPTY", "slot-empty", "02"));
        new AdManager(true).BANNER(host.get().container, host.get());
        AppStart.settle();
        CaulyAdView cauly = (CaulyAdView) host.get().container.getChildAt(0);
        assertEquals("Cauly AD ", texts(cauly));
        // The Cauly view follows the host's lifecycle: paused, resumed, and emptied on destroy.
        host.pause();
        assertTrue(cauly.isPaused());
        host.resume();
        assertFalse(cauly.isPaused());
        host.pause().stop().destroy();
        assertEquals(0, cauly.getChildCount());
    }

    @Test
    public void a320x100ItemWithoutAMobileAdIsNoFill() {
        // The same shop unit at 320px*100px ends in the Cauly banner, i.e. counts as no fill.
        ads.sortList("YCHAT_BANNER", "02", "320px*100px", unit("JSON_SHOP", "slot-1", "02"))
                .ad("slot-1", "Sneakers", "Light running shoes", "39000", "https://shop.example/1");
        new AdManager(true).BANNER(host.get().container, host.get());
        AppStart.settle();
        assertTrue(host.get().container.getChildAt(0) instanceof CaulyAdView);
    }

    @Test
    public void theScriptAdShowsOnceTheAuidPageLoadsAndTakesNoPlainHttpScripts() {
        WebAdAdapter script = new WebAdAdapter(host.get(), "MOBMIXER", "", "123_320_50", "BANNER_320x50", "",
                false, false, "YCHAT_BANNER", 0, 0);
        script.load("BANNER_320x50");
        AppStart.settle();
        RelativeLayout container = (RelativeLayout) script.getView();
        WebView page = (WebView) container.getChildAt(0);
        // Compatibility mode lets passive mixed content through but blocks http scripts.
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, page.getSettings().getMixedContentMode());
        // Kept hidden until the page finishes, so a blank page never shows.
        assertEquals(View.INVISIBLE, container.getVisibility());
        // Called by hand, since the test WebView loads no page itself.
        shadowOf(page).getWebViewClient().onPageFinished(page, page.getUrl());
        assertEquals(View.VISIBLE, container.getVisibility());
    }

    /**
     * A new popup on each call; its listener events go into events in order, and settle lets the
     * load end.
     */
    private InterstitialDialog loadEnding() {
        InterstitialDialog ending = new InterstitialDialog(host.get()).setBackCancelable(true)
                .setMediaScriptNo("YCHAT_ENDING").resetAd();
        ending.setListener(new AdActionListener() {
            public void onLoaded(boolean success, String message) {
                events.add("loaded " + success);
            }

            public void onAction(AdEvent event) {
                events.add(event.name());
            }

            public void onShow() {
                events.add("shown");
            }

            public void onClose() {
                events.add("closed");
            }
        });
        ending.loadAd();
        AppStart.settle();
        return ending;
    }

    @Test
    public void theEndingPopupShowsItsAdAndReportsCloseAppAndCloseAd() {
        ads.sortList("YCHAT_ENDING", "04", "", unit("JSON_SHOP", "slot-2", "02"))
                .ad("slot-2", "Backpack", "Waterproof", "59000", "https://shop.example/2");
        InterstitialDialog ending = loadEnding();
        assertTrue(ending.isAdReady());
        ending.show();
        AppStart.settle();
        assertTrue(ending.isShowing());
        assertEquals("Backpack", ((TextView) ending.findViewById(R.id.text_prd_name)).getText().toString());
        // Closing the app button reports CLOSE_APP and dismisses the popup.
        ending.findViewById(R.id.close_app_bt).performClick();
        assertFalse(ending.isShowing());

        loadEnding().show();
        // The second popup is not kept, so it is reached as the latest dialog; close_img reports
        // CLOSE_AD.
        ShadowDialog.getLatestDialog().findViewById(R.id.close_img).performClick();
        assertEquals(List.of("loaded true", "shown", "CLOSE_APP", "loaded true", "shown", "CLOSE_AD"), events);

        events.clear();
        // With no active network the load fails, and nothing but "loaded false" is recorded.
        shadowOf((ConnectivityManager) host.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        loadEnding();
        assertEquals(List.of("loaded false"), events);
    }

    @Test
    public void theInterstitialShowsWhenLoadedAndItsClickOpensTheLanding() {
        ads.sortList("YCHAT_INTERSTITIAL", "03", "", unit("JSON_SHOP", "slot-3", "02"))
                .ad("slot-3", "Watch", "Smart watch", "99000", "https://shop.example/3");
        AdManager manager = new AdManager(true);
        manager.INTERSTITIAL(host.get(), false);
        AppStart.settle();
        // The interstitial shows itself once loaded, without a show call.
        assertTrue(manager.interstitialDialog.isShowing());
        manager.interstitialDialog.findViewById(R.id.click_view).performClick();
        assertFalse(manager.interstitialDialog.isShowing());
        // The click dismisses it and starts a view of the ad's landing URL.
        Intent landing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://shop.example/3", landing.getDataString());
    }

    @Test
    public void theOfferwallsReportThePointsTheyGive() {
        List<Integer> points = new ArrayList<>();
        AdManager.showOfferWall_AdPopcorn(host.get(), "u1", (done, point) -> points.add(point));
        Dialog wall = ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertTrue(list.getAdapter() instanceof CampaignListAdapter);
        wall.dismiss();
        AppStart.settle();
        // Closing the AdPopcorn wall with no pending reward reports no points.
        assertEquals(List.of(), points);

        // A pending reward of 300 is paid out when the wall is closed.
        AdpopcornExtension.setPendingRewardItems(new APClientRewardItem("c1", "Campaign", "rt1", 300));
        AdManager.showOfferWall_AdPopcorn(host.get(), "u1", (done, point) -> points.add(point));
        ShadowDialog.getLatestDialog().dismiss();
        AppStart.settle();
        assertEquals(List.of(300), points);

        NASWall.addUserPoint(120);
        AdManager.showOfferWall_NAS(host.get(), "u1", (done, point) -> points.add(point));
        Intent started = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(NASWallBatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<NASWallBatActivity> nas = Robolectric.buildActivity(NASWallBatActivity.class, started).setup();
        // NAS points are reported once its activity is left with back.
        nas.get().onBackPressed();
        AppStart.settle();
        // Points arrive in the order the walls closed: 300, then 120.
        assertEquals(List.of(300, 120), points);
    }
}
