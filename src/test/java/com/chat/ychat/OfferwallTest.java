package com.chat.ychat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.ychat.util.AppUtil;
import com.igaworks.adpopcorn.Adpopcorn;
import com.igaworks.adpopcorn.AdpopcornExtension;
import com.igaworks.adpopcorn.activity.campaignlist.CampaignListAdapter;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;
import com.igaworks.adpopcorn.interfaces.IAdPOPcornEventListener;
import com.ixvofen.naswall.NASWall;
import com.ixvofen.naswall.NASWallBatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {
    private final List<String> log = new ArrayList<>();

    private void closeWall() {
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adpopcornWallShowsTheCampaignListAndHandsOverOnlyQueuedRewards() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Adpopcorn.setUserId(activity, "u1");
        AdpopcornExtension.setClientRewardCallbackListener(AppUtil.appContext, new IAPClientRewardCallbackListener() {
            @Override
            public void onDidGiveRewardItemResult(boolean isSuccess, String receipt, int errno, String msg) {
                log.add("given " + isSuccess + " " + receipt);
            }

            @Override
            public void onGetRewardInfo(boolean isSuccess, String msg, APClientRewardItem[] items) {
                for (APClientRewardItem item : items) {
                    log.add("reward " + item.getCampaignKey() + " " + item.getRewardQuantity());
                    item.didGiveRewardItem();
                }
            }
        });
        Adpopcorn.setEventListener(activity, new IAdPOPcornEventListener() {
            public void OnAgreePrivacy() {
            }

            public void OnDisagreePrivacy() {
            }

            public void OnClosedOfferWallPage() {
                log.add("closed");
            }
        });

        AdpopcornExtension.openLegacyOfferWall(activity);
        Dialog wall = ShadowDialog.getLatestDialog();
        assertTrue(wall.isShowing());
        ViewGroup root = (ViewGroup) ((ViewGroup) wall.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(0);
        assertTrue(list.getAdapter() instanceof CampaignListAdapter);
        closeWall();
        assertEquals(List.of("closed"), log);

        AdpopcornExtension.setPendingRewardItems(new APClientRewardItem("c1", "Campaign", "rt1", 300));
        AdpopcornExtension.openLegacyOfferWall(activity);
        closeWall();
        AdpopcornExtension.openLegacyOfferWall(activity);
        closeWall();
        assertEquals(List.of("closed", "closed", "reward c1 300", "given true rt1", "closed"), log);
    }

    @Test
    public void nasWallOpensItsScreenAndPurchasesSpendThePoints() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NASWall.init(activity, false, "u1");
        NASWall.setOnCloseListener(new NASWall.OnCloseListener() {
            public void OnClose() {
                log.add("closed");
            }
        });
        NASWall.open(activity, "u1");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(NASWallBatActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<NASWallBatActivity> wall = Robolectric.buildActivity(NASWallBatActivity.class, started).setup();
        ViewGroup screen = (ViewGroup) ((ViewGroup) wall.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("NAS Wall", ((TextView) screen.getChildAt(0)).getText().toString());
        wall.get().onBackPressed();
        assertTrue(wall.get().isFinishing());
        assertEquals(List.of("closed"), log);

        NASWall.OnUserPointListener points = new NASWall.OnUserPointListener() {
            public void OnSuccess(String userId, int point, String result) {
                log.add(userId + " has " + point);
            }

            public void OnError(String userId, int error) {
                log.add("error " + error);
            }
        };
        NASWall.OnPurchaseItemListener purchase = new NASWall.OnPurchaseItemListener() {
            public void OnSuccess(String userId, String itemId, int purchase, int point, String result) {
                log.add("bought " + purchase + ", left " + point);
            }

            public void OnError(String userId, String itemId, int purchase, int error) {
                log.add("error " + error);
            }

            public void OnNotEnoughPoint(String userId, String itemId, int purchase) {
                log.add("not enough for " + purchase);
            }
        };
        NASWall.getUserPoint(AppUtil.appContext, points);
        NASWall.addUserPoint(500);
        NASWall.getUserPoint(AppUtil.appContext, points);
        NASWall.purchaseItem(AppUtil.appContext, "item", 300, purchase);
        NASWall.purchaseItem(AppUtil.appContext, "item", 300, purchase);
        NASWall.getUserPoint(AppUtil.appContext, points);
        assertEquals(List.of("closed", "u1 has 0", "u1 has 500", "bought 300, left 200", "not enough for 300",
                "u1 has 200"), log);
    }
}
