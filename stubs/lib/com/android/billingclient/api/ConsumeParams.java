// Stand-in for Google Play Billing's ConsumeParams (the library is not served here): the purchase
// token to consume. The app's billing.ConsumeRequest builds it.
package com.android.billingclient.api;

public class ConsumeParams {
    final String purchaseToken;

    protected ConsumeParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }
}
