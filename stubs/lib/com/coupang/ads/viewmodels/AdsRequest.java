// Stand-in for the Coupang Ads SDK (not served by any registry): the members the in-tree
// CoupangAdapter calls.
package com.coupang.ads.viewmodels;

import com.coupang.ads.config.AdsCreativeSize;
import com.coupang.ads.config.AdsMode;

public class AdsRequest {
    public final String slotId;
    public final AdsCreativeSize size;

    /**
     * Mode, page, placement and subParam are dropped in this stub.
     */
    public AdsRequest(String slotId, AdsCreativeSize size, AdsMode mode, String affiliatePage, String affiliatePlacement, String subParam) {
        this.slotId = slotId;
        this.size = size;
    }
}
