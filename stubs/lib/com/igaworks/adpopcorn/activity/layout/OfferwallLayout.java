// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): the campaign row in the
// in-tree OfferwallDialog, built by the in-tree CampaignListAdapter.
package com.igaworks.adpopcorn.activity.layout;

import android.content.Context;
import android.widget.FrameLayout;

import com.igaworks.adpopcorn.activity.campaignlist.CampaignListAdapter;
import com.igaworks.adpopcorn.cores.common.OfferwallConfig;
import com.igaworks.adpopcorn.cores.model.Campaign;

import java.util.Collections;

public class OfferwallLayout extends FrameLayout {
    public OfferwallLayout(Context context) {
        super(context);
    }

    /** The three ints are not shown by the caller (it passes 0s); the stand-in does not use them. */
    public static OfferwallLayout create(Context context, int a, int b, int c, boolean feedMode) {
        return new OfferwallLayout(context);
    }

    /** Shows the campaign's row: the list layout for viewMode 0, the feed card otherwise. */
    public static void bind(OfferwallLayout layout, Context context, Campaign campaign, boolean flag,
            boolean feedMode, int viewMode) {
        CampaignListAdapter adapter = new CampaignListAdapter(context, Collections.singletonList(campaign),
                new OfferwallConfig(context), false, 0, viewMode, false);
        layout.removeAllViews();
        layout.addView(adapter.getView(0, null, layout));
    }
}
