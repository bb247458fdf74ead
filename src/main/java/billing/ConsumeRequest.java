package billing;

import com.android.billingclient.api.ConsumeParams;

/**
 * Play Billing's ConsumeParams built the app's way: newBuilder().setPurchaseToken(token).build().
 */
public class ConsumeRequest extends ConsumeParams {
    /**
     * Private, so instances come only from the builder.
     */
    private ConsumeRequest(String purchaseToken) {
        super(purchaseToken);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * Without setPurchaseToken the request is built with a null token. Nothing here rejects
         * it.
         */
        public ConsumeRequest build() {
            return new ConsumeRequest(purchaseToken);
        }
    }
}
