// Stand-in for Google Play Billing's BillingResult (the library is not served here): the response
// code of one billing call.
package com.android.billingclient.api;

public class BillingResult {
    private final int responseCode;

    BillingResult(int responseCode) {
        this.responseCode = responseCode;
    }

    /** 0 is OK, 1 the user cancelled, 5 a developer error, 8 the item is not owned. */
    public int getResponseCode() {
        return responseCode;
    }
}
