// Test-only registration hook of the Play Billing stand-in (library not served). The stand-in store
// knows no products and no purchases; a test's own call registers them here. Nothing in the app
// calls this class.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingTestHook {
    private static final List<ProductDetails> PRODUCTS = new ArrayList<>();
    /** Owned purchases, each with its product type ("inapp" or "subs"). */
    private static final Map<Purchase, String> PURCHASES = new LinkedHashMap<>();

    private BillingTestHook() {
    }

    /** Makes the store know this product: product queries return it. */
    public static synchronized void registerProduct(ProductDetails productDetails) {
        PRODUCTS.add(productDetails);
    }

    /**
     * Makes the user own this purchase: purchase queries of that type return it, and a purchase
     * flow for one of its products completes with it.
     */
    public static synchronized void registerPurchase(String productType, Purchase purchase) {
        PURCHASES.put(purchase, productType);
    }

    /** Forgets every registered product and purchase. */
    public static synchronized void reset() {
        PRODUCTS.clear();
        PURCHASES.clear();
    }

    static synchronized List<ProductDetails> findProducts(List<QueryProductDetailsParams.Product> query) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product wanted : query) {
            for (ProductDetails details : PRODUCTS) {
                if (details.getProductId().equals(wanted.getProductId())
                        && details.getProductType().equals(wanted.getProductType())) {
                    found.add(details);
                }
            }
        }
        return found;
    }

    static synchronized List<Purchase> findPurchases(String productType) {
        List<Purchase> found = new ArrayList<>();
        for (Map.Entry<Purchase, String> entry : PURCHASES.entrySet()) {
            if (entry.getValue().equals(productType)) {
                found.add(entry.getKey());
            }
        }
        return found;
    }

    static synchronized Purchase findPurchaseOfProduct(String productId) {
        for (Purchase purchase : PURCHASES.keySet()) {
            if (purchase.getProducts().contains(productId)) {
                return purchase;
            }
        }
        return null;
    }

    static synchronized Purchase findPurchaseByToken(String purchaseToken) {
        for (Purchase purchase : PURCHASES.keySet()) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) {
                return purchase;
            }
        }
        return null;
    }

    static synchronized void removePurchase(Purchase purchase) {
        PURCHASES.remove(purchase);
    }
}
