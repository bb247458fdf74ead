// Stand-in for the AdPOPcorn offerwall SDK (not served by any registry): the event listener that
// AdManager registers.
package com.igaworks.adpopcorn.interfaces;

public interface IAdPOPcornEventListener {
    void OnAgreePrivacy();

    void OnDisagreePrivacy();

    void OnClosedOfferWallPage();
}
