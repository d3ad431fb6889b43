// Stand-in for Play Billing's Purchase (library not served): one purchase the user owns.
// The stand-in store knows none; a test builds one with the constructor and registers it through
// BillingTestHook.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class Purchase {
    private final List<String> products;
    private final String purchaseToken;
    private final int purchaseState;
    private final long purchaseTime;
    private final boolean autoRenewing;
    private final AccountIdentifiers accountIdentifiers;
    private boolean acknowledged;

    /**
     * @param purchaseState one of {@link PurchaseState}: 1 purchased, 2 pending.
     */
    public Purchase(List<String> products, String purchaseToken, int purchaseState, long purchaseTime,
                    boolean acknowledged, boolean autoRenewing, AccountIdentifiers accountIdentifiers) {
        // Play Billing's constructor takes the purchase JSON and its signature instead of these
        // fields.
        this.products = new ArrayList<>(products);
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.purchaseTime = purchaseTime;
        this.acknowledged = acknowledged;
        this.autoRenewing = autoRenewing;
        this.accountIdentifiers = accountIdentifiers;
    }

    public List<String> getProducts() {
        return products;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    public AccountIdentifiers getAccountIdentifiers() {
        return accountIdentifiers;
    }

    /**
     * Flips the flag in place; Play Billing's Purchase reads it from fixed JSON, so a built one
     * never changes.
     */
    void markAcknowledged() {
        acknowledged = true;
    }

    @Override
    public String toString() {
        return "Purchase(" + products + ", state=" + purchaseState + ", acknowledged=" + acknowledged + ")";
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }
}
