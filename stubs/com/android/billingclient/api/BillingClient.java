// Stand-in for Play Billing's BillingClient (library not served). It connects fine, but its store
// knows no products and no purchases, and a purchase flow never completes: the user stays unpaid.
// Only what a test registers through BillingTestHook is known. Like the library, it answers on the
// main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class BillingClient {

    public static final class ProductType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private ProductType() {
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener purchasesUpdatedListener) {
        this.purchasesUpdatedListener = purchasesUpdatedListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener listener) {
        ready = true;
        mainHandler.post(() -> listener.onBillingSetupFinished(result(BillingResponseCode.OK, "Connected")));
    }

    /**
     * Starts a purchase flow. The flow completes only when the user already owns a registered
     * purchase of the product; otherwise no result ever comes back, as when the user never pays.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        }
        List<BillingFlowParams.ProductDetailsParams> products = params.getProductDetailsParamsList();
        Purchase owned = products.isEmpty() ? null
                : BillingTestHook.findPurchaseOfProduct(products.get(0).getProductDetails().getProductId());
        if (owned != null && purchasesUpdatedListener != null) {
            List<Purchase> purchases = new java.util.ArrayList<>(Collections.singletonList(owned));
            // Reports OK with the owned purchase; Play Billing answers ITEM_ALREADY_OWNED when an
            // owned product is bought again.
            mainHandler.post(() -> purchasesUpdatedListener.onPurchasesUpdated(
                    result(BillingResponseCode.OK, "Purchased"), purchases));
        }
        return result(BillingResponseCode.OK, "Flow launched");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        BillingResult answer = ready ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        List<Purchase> purchases = ready ? BillingTestHook.findPurchases(params.getProductType())
                : new java.util.ArrayList<>();
        mainHandler.post(() -> listener.onQueryPurchasesResponse(answer, purchases));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        BillingResult answer = ready ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected");
        List<ProductDetails> details = ready ? BillingTestHook.findProducts(params.getProductList())
                : new java.util.ArrayList<>();
        mainHandler.post(() -> listener.onProductDetailsResponse(answer, details));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        // Checks neither ready nor the token; Play Billing answers SERVICE_DISCONNECTED when not
        // connected and DEVELOPER_ERROR for an empty token.
        Purchase purchase = BillingTestHook.findPurchaseByToken(params.getPurchaseToken());
        BillingResult answer;
        if (purchase == null) {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        } else {
            purchase.markAcknowledged();
            answer = result(BillingResponseCode.OK, "Acknowledged");
        }
        mainHandler.post(() -> listener.onAcknowledgePurchaseResponse(answer));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        // As with acknowledging, neither readiness nor an empty token is checked here, unlike Play
        // Billing.
        Purchase purchase = BillingTestHook.findPurchaseByToken(params.getPurchaseToken());
        BillingResult answer;
        if (purchase == null) {
            answer = result(BillingResponseCode.ITEM_NOT_OWNED, "Unknown purchase token");
        } else {
            BillingTestHook.removePurchase(purchase);
            answer = result(BillingResponseCode.OK, "Consumed");
        }
        mainHandler.post(() -> listener.onConsumeResponse(answer, params.getPurchaseToken()));
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            // Builds with no context, listener or pending-purchase support; Play Billing's build
            // throws IllegalArgumentException for each of these.
            return new BillingClient(listener);
        }
    }
}
