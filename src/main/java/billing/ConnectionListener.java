package billing;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Play Billing's connection callbacks under the app's own names.
 */
public abstract class ConnectionListener implements BillingClientStateListener {
    public abstract void onSetupFinished(BillingResult billingResult);

    public abstract void onDisconnected();

    /**
     * Both Play Billing callbacks pass their arguments unchanged to the abstract methods that
     * subclasses implement.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        onSetupFinished(billingResult);
    }

    @Override
    public void onBillingServiceDisconnected() {
        onDisconnected();
    }
}
