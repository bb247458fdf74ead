package billing;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

/**
 * Play Billing's consume answer under the app's own name.
 */
public abstract class ConsumeListener implements ConsumeResponseListener {
    public abstract void onConsumed(BillingResult billingResult, String outToken);

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // The result and the purchase token are passed on unchanged, the token as outToken.
        onConsumed(billingResult, purchaseToken);
    }
}
