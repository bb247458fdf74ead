package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;

import java.util.List;

/**
 * Play Billing's product details answer under the app's own name.
 */
public abstract class ProductDetailsListener implements ProductDetailsResponseListener {
    public abstract void onProductDetails(BillingResult billingResult, List<ProductDetails> productDetailsList);

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // The result and list pass through unchanged, so onProductDetails receives failed results
        // too.
        onProductDetails(billingResult, productDetailsList);
    }
}
