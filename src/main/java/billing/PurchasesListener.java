package billing;

import com.android.billingclient.api.PurchasesUpdatedListener;

/**
 * The screen that buys: Play Billing hands it each purchase flow's result in onPurchasesUpdated.
 */
public interface PurchasesListener extends PurchasesUpdatedListener {
}
