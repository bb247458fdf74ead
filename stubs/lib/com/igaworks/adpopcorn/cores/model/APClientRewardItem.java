// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): one reward waiting for
// the user; didGiveRewardItem marks it given so it is not delivered again.
package com.igaworks.adpopcorn.cores.model;

import com.igaworks.adpopcorn.AdpopcornExtension;

public class APClientRewardItem {
    private final String campaignKey;
    private final String campaignTitle;
    private final String rtid;
    private final long rewardQuantity;

    public APClientRewardItem(String campaignKey, String campaignTitle, String rtid, long rewardQuantity) {
        this.campaignKey = campaignKey;
        this.campaignTitle = campaignTitle;
        this.rtid = rtid;
        this.rewardQuantity = rewardQuantity;
    }

    public String getCampaignKey() {
        return campaignKey;
    }

    public String getCampaignTitle() {
        return campaignTitle;
    }

    public String getRTID() {
        return rtid;
    }

    public long getRewardQuantity() {
        return rewardQuantity;
    }

    public void didGiveRewardItem() {
        AdpopcornExtension.rewardGiven(this);
    }
}
