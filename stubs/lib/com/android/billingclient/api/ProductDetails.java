// Stand-in for Google Play Billing's ProductDetails (the library is not served here): a product the
// store sells, by id.
package com.android.billingclient.api;

public class ProductDetails {
    private final String productId;

    ProductDetails(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }

    @Override
    public String toString() {
        return "ProductDetails{" + productId + "}";
    }
}
