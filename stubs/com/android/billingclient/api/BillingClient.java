// Stand-in for Google Play Billing's BillingClient: a store with no Play account behind it, where nobody pays.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every product exists, nobody pays: a billing flow opens and closes unpaid (USER_CANCELED). Results
 * arrive on the main thread, as with the real library.
 */
public class BillingClient {

    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    /** Decides how a billing flow ends: the purchase made, or null when nobody pays. */
    interface Checkout {
        Purchase pay(String productId, String productType, String obfuscatedAccountId);
    }

    /** Nobody pays here; only code outside the app may put a paying checkout in its place. */
    static Checkout checkout = null;

    /** The purchases this device owns (bought, not consumed), with their product types. */
    static final List<Purchase> OWNED = new ArrayList<>();
    static final List<String> OWNED_TYPES = new ArrayList<>();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener listener;
    private boolean connected;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        // The context is ignored here.
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public Builder enableAutoServiceReconnection() {
            return this;
        }

        /**
         * No check on the listener here; Play Billing's build throws IllegalArgumentException when
         * no PurchasesUpdatedListener was set.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // This always succeeds after one post to the main thread, with no Play service behind it.
        // So onBillingServiceDisconnected is never called and enableAutoServiceReconnection has
        // nothing to do.
        main.post(() -> {
            connected = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        List<Purchase> found = new ArrayList<>();
        // OWNED is static, so every client in the process sees the same purchases, and this
        // filtering by type runs even before the client is connected.
        synchronized (OWNED) {
            for (int i = 0; i < OWNED.size(); i++) {
                if (OWNED_TYPES.get(i).equals(params.getProductType())) {
                    found.add(OWNED.get(i));
                }
            }
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(result(connectedCode(), ""), found));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            // Any product id asked for gets details, unlike Play, which returns only the products
            // set up for the app.
            details.add(new ProductDetails(product.getProductId(), product.getProductType()));
        }
        main.post(() -> responseListener.onProductDetailsResponse(result(connectedCode(), ""),
                new QueryProductDetailsResult(connected ? details : Collections.emptyList())));
    }

    /**
     * OK means the purchase screen opened; its outcome comes later through the
     * PurchasesUpdatedListener.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        }
        String productId = params.getProductId();
        String productType = params.getProductType();
        if (productId == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "no product given");
        }
        // No purchase screen is shown and the activity goes unused. While checkout is null, the
        // listener always hears USER_CANCELED with a null list.
        main.post(() -> {
            Purchase purchase = checkout == null ? null
                    : checkout.pay(productId, productType, params.getObfuscatedAccountId());
            if (purchase == null) {
                listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "the purchase screen closed unpaid"), null);
                return;
            }
            synchronized (OWNED) {
                OWNED.add(purchase);
                OWNED_TYPES.add(productType);
            }
            listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), Collections.singletonList(purchase));
        });
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        // Consuming and acknowledging work here without a connection, and act only on this
        // process's OWNED list.
        int code = find(token) < 0 ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
        if (code == BillingResponseCode.OK) {
            synchronized (OWNED) {
                int i = find(token);
                OWNED.remove(i);
                OWNED_TYPES.remove(i);
            }
        }
        main.post(() -> responseListener.onConsumeResponse(result(code, ""), token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code;
        synchronized (OWNED) {
            int i = find(params.getPurchaseToken());
            code = i < 0 ? BillingResponseCode.ITEM_NOT_OWNED : BillingResponseCode.OK;
            if (i >= 0) {
                OWNED.set(i, OWNED.get(i).acknowledged());
            }
        }
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(result(code, "")));
    }

    private int connectedCode() {
        return connected ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED;
    }

    private static int find(String token) {
        synchronized (OWNED) {
            for (int i = 0; i < OWNED.size(); i++) {
                if (OWNED.get(i).getPurchaseToken().equals(token)) {
                    return i;
                }
            }
        }
        return -1;
    }

    private static BillingResult result(int code, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(debugMessage).build();
    }
}
