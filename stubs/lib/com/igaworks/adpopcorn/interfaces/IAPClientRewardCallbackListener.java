// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): the client reward
// listener that AdManager registers.
package com.igaworks.adpopcorn.interfaces;

import com.igaworks.adpopcorn.cores.model.APClientRewardItem;

public interface IAPClientRewardCallbackListener {
    void onDidGiveRewardItemResult(boolean isSuccess, String receipt, int errno, String msg);

    void onGetRewardInfo(boolean isSuccess, String msg, APClientRewardItem[] rewardItemArray);
}
