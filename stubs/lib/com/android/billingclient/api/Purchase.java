// Stand-in for Google Play Billing's Purchase (the library is not served here), under the names the
// code calls it by: a() is the original purchase JSON, b() the purchase token, c() the store's
// signature over a().
package com.android.billingclient.api;

public class Purchase {
    private final String originalJson;
    private final String purchaseToken;
    private final String signature;

    Purchase(String originalJson, String purchaseToken, String signature) {
        this.originalJson = originalJson;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
    }

    public String a() {
        return originalJson;
    }

    public String b() {
        return purchaseToken;
    }

    public String c() {
        return signature;
    }
}
