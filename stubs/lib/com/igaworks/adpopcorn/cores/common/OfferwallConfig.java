// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): the offerwall texts that
// the in-tree CampaignListAdapter reads.
package com.igaworks.adpopcorn.cores.common;

import android.content.Context;

import com.chat.ychat.R;

public class OfferwallConfig {
    public String rewardSuffixText = "";
    public String participateButtonText;
    public String participatedButtonText;

    public OfferwallConfig(Context context) {
        participateButtonText = context.getString(R.string.offerwall_participate);
        participatedButtonText = context.getString(R.string.offerwall_participated);
    }
}
