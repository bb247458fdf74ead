// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): opens the offerwall as a
// list through the in-tree CampaignListAdapter and hands rewards to the client reward listener.
// The stand-in has no campaign server, so the list is empty, and it reports no reward unless a
// test queued one with setPendingRewardItems.
package com.igaworks.adpopcorn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.chat.ychat.R;
import com.igaworks.adpopcorn.activity.campaignlist.CampaignListAdapter;
import com.igaworks.adpopcorn.cores.common.OfferwallConfig;
import com.igaworks.adpopcorn.cores.model.APClientRewardItem;
import com.igaworks.adpopcorn.cores.model.Campaign;
import com.igaworks.adpopcorn.interfaces.IAPClientRewardCallbackListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AdpopcornExtension {
    private static IAPClientRewardCallbackListener rewardListener;
    private static final List<APClientRewardItem> pendingRewards = new ArrayList<>();

    public static void setClientRewardCallbackListener(Context context, IAPClientRewardCallbackListener listener) {
        rewardListener = listener;
    }

    /** Shows the wall; closing it tells the event listener and then hands over pending rewards. */
    public static void openLegacyOfferWall(Activity activity) {
        List<Campaign> campaigns = new ArrayList<>();

        ListView list = new ListView(activity);
        list.setAdapter(new CampaignListAdapter(activity, campaigns, new OfferwallConfig(activity), false, 0, 0, false));
        TextView empty = new TextView(activity);
        empty.setGravity(Gravity.CENTER);
        empty.setText(R.string.offerwall_empty);
        FrameLayout root = new FrameLayout(activity);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);

        Dialog wall = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_NoActionBar);
        wall.setContentView(root);
        wall.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (Adpopcorn.eventListener != null) {
                    Adpopcorn.eventListener.OnClosedOfferWallPage();
                }
                if (rewardListener != null && !pendingRewards.isEmpty()) {
                    rewardListener.onGetRewardInfo(true, "", pendingRewards.toArray(new APClientRewardItem[0]));
                }
            }
        });
        wall.show();
    }

    /** Test hook: queues rewards for the next close of the wall. The app never calls it. */
    public static void setPendingRewardItems(APClientRewardItem... items) {
        pendingRewards.clear();
        pendingRewards.addAll(Arrays.asList(items));
    }

    public static void rewardGiven(APClientRewardItem item) {
        boolean given = pendingRewards.remove(item);
        if (rewardListener != null) {
            rewardListener.onDidGiveRewardItemResult(given, item.getRTID(), given ? 0 : -1, "");
        }
    }
}
