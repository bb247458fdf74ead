// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): one offerwall campaign,
// as the in-tree OfferwallDialog and CampaignListAdapter read it.
package com.igaworks.adpopcorn.cores.model;

public class Campaign {
    private final String adIdx;
    private final int storeType;
    private final String appName;
    private final String description;
    private final String feedTitle;
    private final String iconUrl;
    private final String feedImageUrl;
    private final String dialogImageUrl;
    private final String rewardLabel;
    private final long rewardQuantity;
    private final String rewardUnit;

    public Campaign(String adIdx, int storeType, String appName, String description, String feedTitle,
            String iconUrl, String feedImageUrl, String dialogImageUrl, String rewardLabel,
            long rewardQuantity, String rewardUnit) {
        this.adIdx = adIdx;
        this.storeType = storeType;
        this.appName = appName;
        this.description = description;
        this.feedTitle = feedTitle;
        this.iconUrl = iconUrl;
        this.feedImageUrl = feedImageUrl;
        this.dialogImageUrl = dialogImageUrl;
        this.rewardLabel = rewardLabel;
        this.rewardQuantity = rewardQuantity;
        this.rewardUnit = rewardUnit;
    }

    public String getAdIdx() {
        return adIdx;
    }

    public int getStoreType() {
        return storeType;
    }

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getFeedTitle() {
        return feedTitle;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getFeedImageUrl() {
        return feedImageUrl;
    }

    public String getDialogImageUrl() {
        return dialogImageUrl;
    }

    public String getRewardLabel() {
        return rewardLabel;
    }

    public long getRewardQuantity() {
        return rewardQuantity;
    }

    public String getRewardUnit() {
        return rewardUnit;
    }
}
