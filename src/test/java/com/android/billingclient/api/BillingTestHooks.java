/*
 * Builds Purchase objects from JSON and edits the static fields of BillingClient, so tests decide
 * how checkout ends and which purchases the device already holds. reset puts checkout back to null
 * and empties both owned lists.
 */
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/** Test-only: makes the billing stand-in's buyer pay, or gives the device a purchase it owns. */
public final class BillingTestHooks {
    /**
     * Numbers purchase tokens; reset does not clear it, so tokens stay distinct across the tests
     * of one run.
     */
    private static int tokens;

    public static Purchase purchase(String productId, boolean subscription, boolean acknowledged) {
        try {
            return new Purchase(new JSONObject().put("productIds", new org.json.JSONArray().put(productId))
                    .put("purchaseToken", "token-" + (++tokens)).put("purchaseState", 0)
                    .put("acknowledged", acknowledged).put("autoRenewing", subscription).toString(), "");
        } catch (JSONException e) {
            // Rethrown unchecked so callers, and the checkout lambda, need no try block.
            throw new IllegalStateException(e);
        }
    }

    /** From now on every billing flow ends paid. */
    public static void payEveryFlow() {
        BillingClient.checkout = (productId, type, account) ->
                purchase(productId, BillingClient.ProductType.SUBS.equals(type), false);
    }

    public static void own(Purchase purchase, String type) {
        // Both lists change under the same lock, so a type added here sits at the same index as
        // its purchase.
        synchronized (BillingClient.OWNED) {
            BillingClient.OWNED.add(purchase);
            BillingClient.OWNED_TYPES.add(type);
        }
    }

    public static List<Purchase> owned() {
        // Hands out the live list itself, read without the lock.
        return BillingClient.OWNED;
    }

    public static void reset() {
        BillingClient.checkout = null;
        synchronized (BillingClient.OWNED) {
            BillingClient.OWNED.clear();
            BillingClient.OWNED_TYPES.clear();
        }
    }
}
