// Stand-in for Google Play Billing's BillingClient (the library is not served here). The store
// answers unpaid: a purchase flow ends with USER_CANCELED and no purchase, unless a test called
// payNextPurchaseForTest(). Then the flow hands out one purchase whose JSON the store signs
// (Base64 of HMAC-SHA256 with STORE_KEY), and the backend stand-in grants points only for data
// that carries that signature.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class BillingClient {
    /** The key the store signs purchase data with; the backend stand-in holds the same. */
    static final String STORE_KEY = "ychat-stand-in-store-key";
    private static final int OK = 0, USER_CANCELED = 1, DEVELOPER_ERROR = 5, ITEM_NOT_OWNED = 8;
    private static boolean payNext;
    /** Purchase tokens paid and not yet consumed. */
    private static final Set<String> owned = Collections.synchronizedSet(new HashSet<>());

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** Test hook, called only by tests: the next purchase flow is paid. */
    public static void payNextPurchaseForTest() {
        payNext = true;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here, but the library's build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // There is no listener check here, while the library's build() throws when none is
            // set.
            return new BillingClient(context, listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always succeeds here and the service never disconnects, unlike the Play service.
        main.post(() -> stateListener.onBillingSetupFinished(new BillingResult(OK)));
    }

    /** The store sells every in-app product asked for. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener detailsListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            // Every inapp id is reported as sold, with no price data; other types are dropped.
            if ("inapp".equals(product.productType)) details.add(new ProductDetails(product.productId));
        }
        main.post(() -> detailsListener.onProductDetailsResponse(new BillingResult(OK), details));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        List<BillingFlowParams.ProductDetailsParams> products = params.productDetailsParamsList;
        if (products == null || products.size() != 1) return new BillingResult(DEVELOPER_ERROR);
        boolean paid = payNext;
        payNext = false;
        if (!paid) {
            main.post(() -> listener.onPurchasesUpdated(new BillingResult(USER_CANCELED), null));
            return new BillingResult(OK);
        }
        String token = UUID.randomUUID().toString();
        String json;
        try {
            json = new JSONObject()
                    .put("orderId", "GPA." + UUID.randomUUID())
                    .put("packageName", context.getPackageName())
                    .put("productId", products.get(0).productDetails.getProductId())
                    .put("purchaseTime", System.currentTimeMillis())
                    .put("purchaseState", 0)
                    .put("purchaseToken", token)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        owned.add(token);
        Purchase purchase = new Purchase(json, token, sign(json));
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(OK), Collections.singletonList(purchase)));
        return new BillingResult(OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        int code = owned.remove(params.purchaseToken) ? OK : ITEM_NOT_OWNED;
        main.post(() -> consumeListener.onConsumeResponse(new BillingResult(code), params.purchaseToken));
    }

    private static String sign(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(STORE_KEY.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
