/*
 * Connects the app's payment flow to the Google Play Billing Library and forwards the many
 * server-side payment and VIP calls to PayApi. A purchase runs in this order. startPay checks Play
 * services and the order id. queryPurchasesFromProductId then looks for an already-owned matching
 * purchase, and queryProductDetailsAsync loads the product. putOrder creates a server order, and
 * launchBillingFlow opens the purchase sheet. The outcome arrives later in the
 * PurchasesUpdatedListener built by initClient, which hands it to handlePurchase and PayMessenger;
 * consumeAsync or acknowledgePurchase finish it. The billingClient, isServiceConnected and extras
 * fields are shared by every step, so initClient must run before any billing request.
 */
package com.lanlalin.googlepay.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.BuyVipEntity;
import com.lanlalin.center.entity.FirstTopUp;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.center.entity.ProductInfo;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.center.entity.StarCodeUser;
import com.lanlalin.center.entity.VipSubInfo;
import com.lanlalin.center.listener.OnLoadVipStatusListListener;
import com.lanlalin.center.router.manager.ChannelManager;
import com.lanlalin.center.router.manager.GooglePayReportManager;
import com.lanlalin.center.router.manager.LoginManager;
import com.lanlalin.center.router.manager.VipManager;
import com.lanlalin.center.router.moduleApi.IGooglePlayPayService;
import com.lanlalin.center.router.moduleInfo.pay.BuyParam;
import com.lanlalin.center.router.moduleInfo.pay.PayOrder;
import com.lanlalin.center.router.moduleInfo.pay.PayRecordInfo;
import com.lanlalin.center.router.moduleInfo.pay.PaySignatureInfo;
import com.lanlalin.center.router.moduleInfo.pay.RechargeBroadcastType;
import com.lanlalin.center.router.moduleInfo.pay.ThirdPayResponse;
import com.lanlalin.center.router.moduleInfo.pay.VipProductResponse;
import com.lanlalin.center.utils.DialogUtilsWrap;
import com.lanlalin.center.utils.IntentUtils;
import com.lanlalin.center.utils.VipDataManager;
import com.lanlalin.center.web.VipApi;
import com.lanlalin.center.web.error.ServerOnError;
import com.lanlalin.center.worker.BillingJobFactory;
import com.lanlalin.common.base.app.BaseApplication;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.base.web.kt.ErrorResponse;
import com.lanlalin.common.interfaces.ReportDataAdapter;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.utils.AppToastUtils;
import com.lanlalin.common.utils.SandboxLogUtils;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.googlepay.R;
import com.lanlalin.greendao.entity.User;
import com.lanlalin.messager.MessageMediator;
import com.lanlalin.messager.utils.MultiThreadHelper;
import com.tradplus.ads.PayFlowReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * 支付业务层
 */

public class BasePayService implements IGooglePlayPayService {

    private static final String TAG = "GooglePay";
    /**
     * Serializes ErrorResponse objects into the "RechargeParams" bundle entry of launch-result
     * broadcasts.
     */
    private Gson gson = new Gson();
    /**
     * Assigned on a background thread inside initClient and null until then. Every billing step
     * checks it: with no client, startBillingServiceConnection returns without connecting, so a
     * queued request's runnable is never run.
     */
    private BillingClient billingClient;
    /**
     * Holds either a ProductDetails or a legacy SkuDetails. The isFeatureSupported flag passed
     * alongside it tells putOrder and launchBillingFlow which of the two to read. In this class
     * only queryProductDetailsAsync builds these, filling productDetails and passing true.
     */
    class ProductDetailsCompact {
        private ProductDetails productDetails;
        private SkuDetails skuDetails;

        public ProductDetails getProductDetails() {
            return productDetails;
        }

        public SkuDetails getSkuDetails() {
            return skuDetails;
        }

        public void setProductDetails(ProductDetails productDetails) {
            this.productDetails = productDetails;
        }

        public void setSkuDetails(SkuDetails skuDetails) {
            this.skuDetails = skuDetails;
        }

    }
    //app参数
    private String extras;
    /**
     * Set true when billing setup returns OK and false when the service disconnects. It starts
     * false, so the first executeServiceRequest always opens a connection before running its
     * request.
     */
    private boolean isServiceConnected;

    /**
     * Turns a purchase reported by the billing listener into an app message. PURCHASED purchases
     * go to PayMessenger with a flag saying whether the stored order extras belong to the
     * logged-in user. PENDING purchases are only reported to analytics and never produce a pay-ok
     * message. Any other state, or null, is ignored.
     */
    private void handlePurchase(@Nullable Purchase purchase) {
        // Logs the first product id of the purchase, or null when there is no purchase or it lists
        // no products.
        PayFlowReporter.INSTANCE.logStep("handlePurchase", purchase == null ? null : purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null, extras);
        if (purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
            boolean userIdenticalFlag;
            // extras holds the string saved by putDisposableOrder or putSubOrder when the server
            // order was created. With user id 42, extras containing "userId=42" gives true. Empty
            // extras, for example a purchase not started by this instance, gives false.
            if (!TextUtils.isEmpty(extras)) {
                String userId = String.valueOf(AccountCenter.newInstance().userId.get());
                userIdenticalFlag = extras.contains("userId=" + userId);
            } else {
                userIdenticalFlag = false;
            }
            PayMessenger.sendPayOkWithExtras(userIdenticalFlag, purchase, extras);
            // Cleared after the first matching delivery, so a later purchase update with no new
            // order reports false for the user match.
            extras = "";
            GooglePayReportManager.onEvent("gpay_pay_success", purchase);
        }else if(purchase != null && purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
            ReportDataAdapter.onEvent(BaseApplication.getContext(), "topup_pending");
            GooglePayReportManager.onEvent("gpay_pay_pending", purchase);
            PayFlowReporter.INSTANCE.reportResult(purchase.getPurchaseState(), "", purchase == null ? null : purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null, "handlePurchase",null);
        }
    }

    /**
     * Does nothing; the billing client is created only by initClient.
     */
    @Override
    public void init(Context context) {
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        // Defers to the interface's default handling; billing results do not come through activity
        // results.
        IGooglePlayPayService.super.onActivityResult(activity, requestCode, resultCode, data);
    }

    /**
     * Builds the billing client on a background thread via MultiThreadHelper.post. The field may
     * still be null when this method returns. The listener built here is the single place where
     * purchase-flow outcomes arrive for every launch made through launchBillingFlow.
     */
    @Override
    public void initClient(Activity activity) {
        MultiThreadHelper.post(() -> {
            billingClient = BillingClient.newBuilder(activity)
                    .setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

                            // A successful update is handled purchase by purchase: handlePurchase
                            // sends the app message, and an analytics event records the developer
                            // payload.
                            if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                    && purchases != null) {
                                for (Purchase purchase : purchases) {
                                    PayLogger.d("购买监听更新", billingResult, purchase);
                                    handlePurchase(purchase);
                                    ReportDataAdapter.onEvent(BaseApplication.getContext(), "on.pay.result", "appversion:" + BaseApplication.getApp().getMetaDataAppVersion() + ",billDetail:" + purchase.getDeveloperPayload());
                                }
                            } else {
                                // Every non-OK outcome is reported to the flow reporter before its
                                // case is dispatched.
                                PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage(),"",
                                        "launchBilling",null);
                                if (purchases == null) {
                                    PayLogger.d("购买监听更新 没有purchase", billingResult);

                                    // ITEM_ALREADY_OWNED with no purchase list means the user
                                    // already holds the item. queryPurchases then re-sends every
                                    // unfinished owned purchase to the "token.google.pay" channel
                                    // so it can still be delivered.
                                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
                                        VipManager.reportAlreadyOwnedVipSub(activity);
                                        queryPurchases(null);
                                    } else {
                                        // Cancellation and other failures differ only in the
                                        // analytics event; both send the same not-OK message with
                                        // no purchase attached.
                                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.USER_CANCELED) {
                                            GooglePayReportManager.onEvent("gpay_pay_cancelled");
                                        }else{
                                            GooglePayReportManager.onEvent("gpay_pay_failed");
                                        }
                                        PayMessenger.sendNotOK(billingResult, true, null);
                                    }
                                }else{
                                    // When a failure still carries purchases, one not-OK message
                                    // is sent per purchase so each can be matched by its token.
                                    for (Purchase pu : purchases) {
                                        PayMessenger.sendNotOK(billingResult, true, pu);
                                    }
                                }
                            }
                        }
                    })
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                    .enableAutoServiceReconnection()
                    .build();
            // With no runnable, a successful first connection runs queryPurchases(null), which
            // picks up purchases left unconsumed or unacknowledged by earlier sessions.
            startBillingServiceConnection(null, null, "initClient");
        });
    }

    /**
     * Opens the billing connection. On success it runs the given runnable, or
     * queryPurchases(productId) when the runnable is null. productId and step are only used for
     * logging and failure reports. If billingClient is null nothing happens, and no callback ever
     * fires.
     */
    private void startBillingServiceConnection(Runnable runnable, String productId, String step) {
        if (billingClient != null) {
            billingClient.startConnection(new BillingClientStateListener() {
                @Override
                public void onBillingSetupFinished(BillingResult billingResult) {
                    PayLogger.d("onBillingSetupFinished", billingResult);
                    SandboxLogUtils.tag("Billing").d("Setup finished. Response code: " + billingResult.getResponseCode());
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        isServiceConnected = true;
                        if (runnable != null) {
                            runnable.run();
                        } else {
                            queryPurchases(productId);
                        }
                    } else {
                        Log.e("google_pay_error", "onBillingSetupFinished error code = " + billingResult.getResponseCode());
                        PayFlowReporter.INSTANCE.reportSetupFailed(billingResult.getResponseCode(), billingResult.getDebugMessage(), productId, step);
                        PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage(), productId,
                                "startBillingServiceConnection", step);
                        // The failure UI is posted to the main thread because this callback is not
                        // assumed to run there. Hiding the loading dialog here ends the spinner
                        // that startPay opened when setup fails mid-purchase.
                        MultiThreadHelper.postOnMainThread(() -> {
                            // the initial connection fails silently, later requests show a hint
                            if (!"initClient".equals(step)) {
                                AppToastUtils.showShortNegativeTipToast(BaseApplication.getContext(), R.string.googleplay_billing_setup_error);
                            }
                            DialogUtilsWrap.newsInstant().hideLoadingDialog();
                        });
                    }
                }

                @Override
                public void onBillingServiceDisconnected() {
                    // Clearing the flag makes the next executeServiceRequest reconnect before it
                    // runs its request.
                    isServiceConnected = false;
                }
            });
        }
    }

    /**
     * Runs the request now if connected. Otherwise it connects first and runs the request from
     * onBillingSetupFinished, but only if setup succeeds; on failure the request is dropped after
     * the failure report.
     */
    private void executeServiceRequest(Runnable runnable, String productId, String step) {
        if (isServiceConnected) {
            runnable.run();
        } else {
            startBillingServiceConnection(runnable, productId, step);
        }
    }

    private void queryAsync() {
    }

    /**
     * Defaults isStation to false.
     */
    @Override
    public void startPay(Activity activity, String bundleId, String productType, String source, String bolgameOrderId) {
        startPay(activity, bundleId, productType, source, bolgameOrderId, false);
    }

    /**
     * Entry point for a purchase. It shows a loading dialog, rejects devices without Play services
     * and rejects an empty order id. It defaults the product type to INAPP, then chains the
     * owned-purchase check and the product-details query. bolgameOrderId is carried forward as the
     * extras string that is stored on the server order and later matched in handlePurchase.
     */
    @Override
    public void startPay(Activity activity, String bundleId, String productType, String source, String bolgameOrderId, boolean isStation) {
        DialogUtilsWrap.newsInstant().showLoadingDialog(activity);
        PayFlowReporter.INSTANCE.logStep("startPay", bundleId, bolgameOrderId);
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity);
        // Without Play services a 402 ErrorResponse is broadcast on
        // BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT with the product id. Listeners waiting on that
        // broadcast therefore get an answer even though billing never starts.
        if (resultCode != ConnectionResult.SUCCESS) {
            String errorString = googleApiAvailability.getErrorString(resultCode);
            AppToastUtils.showLongNegativeTipToast(activity, errorString);
            DialogUtilsWrap.newsInstant().hideLoadingDialog();
            Message m = Message.obtain();
            Bundle bundle = new Bundle();
            bundle.putString("ProductId", bundleId);
            bundle.putString("RechargeParams", gson.toJson(new ErrorResponse(402, "google play is unavailable")));
            m.setData(bundle);
            MessageMediator.INSTANCE.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, m);
            PayFlowReporter.INSTANCE.reportResult(resultCode, errorString, bundleId, "startPay",null);
            return;
        }

        // A null or empty order id ends the flow with PayOrder code 2 sent to ChannelManager, plus
        // an analytics event carrying the current user id.
        if (bolgameOrderId == null || "".equals(bolgameOrderId)) {
            DialogUtilsWrap.newsInstant().hideLoadingDialog();
            PayOrder payOrder = new PayOrder(2, true, "userid is null", null);
            ChannelManager.onProcessOrders(BaseApplication.getContext(), payOrder, isStation);
            ReportDataAdapter.onEvent(activity, "on.pay.user.null", AccountCenter.newInstance().userId.get() + "");
            return ;
        }
        if (TextUtils.isEmpty(productType)) {
            productType = BillingClient.ProductType.INAPP;
        }

        // Copied into a final local because the lambda below must capture an effectively final
        // value, and productType was reassigned above.
        final String productTypeFinal = productType;
        // The details query runs only when no matching owned purchase exists. Its onFinish hides
        // the loading dialog; the owned-purchase branches hide it themselves.
        queryPurchasesFromProductId(bundleId, bolgameOrderId, () -> queryProductDetailsAsync(activity, bundleId, productTypeFinal, bolgameOrderId, () -> {
            DialogUtilsWrap.newsInstant().hideLoadingDialog();
        }));
    }

    /**
     * Checks INAPP purchases first, then SUBS, for a PURCHASED entry whose first product id is a
     * suffix of productId. For example, "pack.gold100" matches a purchase of "gold100". An owned
     * one-time item is delivered with sendPayOk instead of starting a new purchase. onNotPurchased
     * runs only when neither query finds a match. A null productId returns without running it.
     */
    private void queryPurchasesFromProductId(String productId, String extras, Runnable onNotPurchased) {
        PayFlowReporter.INSTANCE.logStep("queryPurchasesFromGoodId", productId, extras);
        if (productId == null) {
            return;
        }
        executeServiceRequest(() -> {
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, purchases) -> {
                    // An AtomicBoolean is used because the nested callbacks need a shared flag,
                    // and captured locals must be effectively final.
                    AtomicBoolean found = new AtomicBoolean(false);
                    if (purchases.size() > 0) {
                        PayLogger.d("queryPurchase for " + productId, billingResult, purchases);
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().size() > 0
                                    && productId.endsWith(purchase.getProducts().get(0))) {
                                MultiThreadHelper.postOnMainThread(() -> DialogUtilsWrap.newsInstant().hideLoadingDialog());
                                PayMessenger.sendPayOk(true, purchase, "pay success");
                                found.set(true);
                                break;
                            }
                        }
                    }
                    if (found.get()) {
                        return;
                    }
                    // The subscription query is started inside the INAPP callback, so it runs only
                    // after that result and only when no one-time match was found.
                    billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (subsResult, subsPurchases) -> {
                        if (subsPurchases.size() > 0) {
                            PayLogger.d("queryPurchase for " + productId, subsResult, subsPurchases);
                            for (Purchase purchase : subsPurchases) {
                                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && purchase.getProducts().size() > 0
                                        && productId.endsWith(purchase.getProducts().get(0))) {
                                    // An unacknowledged matching subscription is delivered like a
                                    // new payment. An acknowledged one just shows the
                                    // already-subscribed toast, and no billing flow is launched.
                                    if (!purchase.isAcknowledged()) {
                                        MultiThreadHelper.postOnMainThread(() -> DialogUtilsWrap.newsInstant().hideLoadingDialog());
                                        PayMessenger.sendPayOk(true, purchase, "pay success");
                                    } else {
                                        MultiThreadHelper.postOnMainThread(() -> {
                                            DialogUtilsWrap.newsInstant().hideLoadingDialog();
                                            AppToastUtils.showShortNegativeTipToast(BaseApplication.getContext(), R.string.googleplay_has_already_subscribed_product);
                                        });
                                    }
                                    found.set(true);
                                    break;
                                }
                            }
                        }
                        if (found.get()) {
                            return;
                        }
                        if (onNotPurchased != null) {
                            onNotPurchased.run();
                        }
                    });
                });
            }
        }, productId, "queryPurchasesFromGoodId");
    }

    /**
     * Re-sends owned purchases to the "token.google.pay" channel as PayOrder code 1: every
     * PURCHASED one-time item, and only unacknowledged PURCHASED subscriptions. The two queries
     * are started together and their callbacks may arrive in either order. productId only labels
     * the connection attempt.
     */
    private void queryPurchases(String productId) {
        executeServiceRequest(() -> {
            if (billingClient != null) {
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), (billingResult, purchases) -> {
                    if (purchases.size() > 0) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                Messenger.getDefault().send(new PayOrder(1, false, "pay success", purchase), "token.google.pay");
                            }
                        }
                    }
                });
                billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(), (billingResult, purchases) -> {
                    if (purchases.size() > 0) {
                        for (Purchase purchase : purchases) {
                            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                                SandboxLogUtils.tag("Billing").d("Purchase: " + purchase.toString());
                                if (!purchase.isAcknowledged()) {
                                    Messenger.getDefault().send(new PayOrder(1, false, "pay success", purchase), "token.google.pay");
                                }
                            }
                        }
                    }
                });
            }
        }, productId, "queryPurchases");
    }

    /**
     * Queries details for one product id and type, wraps each returned ProductDetails in a
     * ProductDetailsCompact, and hands the list to queryProductDetailsOrSkuAsyncResult with
     * isFeatureSupported true. An unknown product gives an OK result with an empty list; putOrder
     * then does nothing, and onFinish still hides the dialog.
     */
    private void queryProductDetailsAsync(Activity activity, String productId, String productType, String extras, Action0 onFinish) {
        PayFlowReporter.INSTANCE.logStep("querySkuDetailsAsync", productId, extras);
        executeServiceRequest(() -> {
            QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                    .setProductList(ImmutableList.of(QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(productId)
                            .setProductType(productType)
                            .build()))
                    .build();
            if (billingClient != null) {
                billingClient.queryProductDetailsAsync(params, (billingResult, queryProductDetailsResult) -> {
                    List<ProductDetailsCompact> compacts = new ArrayList<>();
                    for (ProductDetails details : queryProductDetailsResult.getProductDetailsList()) {
                        ProductDetailsCompact compact = new ProductDetailsCompact();
                        compact.productDetails = details;
                        compacts.add(compact);
                    }
                    queryProductDetailsOrSkuAsyncResult(activity, productId, extras, compacts, billingResult, true, onFinish);
                });
            } else {
                // Without a client onFinish still runs, so the loading dialog is not left open.
                onFinish.call();
            }
        }, productId, "querySkuDetailsAsync");
    }

    /**
     * Maps the details response code to a user toast, or to putOrder on OK. Every non-OK code is
     * reported as "userId&code", so user 42 with code 4 gives "42&4". Unlisted codes show the
     * generic text plus "(code:N)". onFinish runs in every case, right after putOrder has merely
     * started its asynchronous server request.
     */
    private void queryProductDetailsOrSkuAsyncResult(Activity activity, String productId, String extras,
            List<ProductDetailsCompact> compacts, BillingResult billingResult, boolean isFeatureSupported, Action0 onFinish) {
        if (billingResult != null) {
            PayLogger.d("querySkuDetailsAsync", billingResult);
            switch (billingResult.getResponseCode()) {
                case BillingClient.BillingResponseCode.SERVICE_TIMEOUT:
                case BillingClient.BillingResponseCode.ERROR:
                    showTipToast(activity, R.string.googleplay_game_pay_service_timeout);
                    break;
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                    showTipToast(activity, R.string.googleplay_game_pay_feature_not_supported);
                    break;
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                    showTipToast(activity, R.string.googleplay_game_pay_service_unavailable);
                    break;
                case BillingClient.BillingResponseCode.OK:
                    putOrder(activity, compacts, extras, isFeatureSupported);
                    break;
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                    showTipToast(activity, R.string.googleplay_game_pay_billing_unavailable);
                    break;
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                    showTipToast(activity, R.string.googleplay_game_pay_item_unavailable);
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    showTipToast(activity, R.string.googleplay_game_pay_developer_error);
                    break;
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    showTipToast(activity, R.string.googleplay_game_pay_item_already_owned);
                    break;
                default:
                    showTipToast(activity, activity.getString(R.string.googleplay_requery_billing_failed) + "(code:"
                            + billingResult.getResponseCode() + ")");
                    break;
            }
            if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                ReportDataAdapter.onEvent(activity, "google.pay.failed.msg.v2",
                        String.valueOf(AccountCenter.newInstance().userId.get()) + "&" + billingResult.getResponseCode());
                PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage(), productId, "querySkuDetailsAsync", null);
            }
            // Logged for every response, including OK, with the library's debug message.
            SandboxLogUtils.tag("Billing").d("Querying purchases error: " + billingResult.getDebugMessage());
        } else {
            ReportDataAdapter.onEvent(activity, "google.pay.failed.msg.v2",
                    String.valueOf(AccountCenter.newInstance().userId.get()) + "&skuDetailsList == null");
        }
        onFinish.call();
    }

    /**
     * Creates one server order per usable details entry. SUBS products go to putSubOrder and INAPP
     * products to putDisposableOrder. Entries with another type, a null details object or an empty
     * id are skipped. The first entry's id is read only for the step log, and an empty list logs
     * null and creates nothing.
     */
    private void putOrder(Activity activity, List<ProductDetailsCompact> compacts, String extras, boolean isFeatureSupported) {
        String productId = null;
        if (isFeatureSupported) {
            if (compacts.size() > 0 && compacts.get(0) != null && compacts.get(0).getProductDetails() != null) {
                productId = compacts.get(0).getProductDetails().getProductId();
            }
        } else if (compacts.size() > 0 && compacts.get(0) != null && compacts.get(0).getSkuDetails() != null) {
            productId = compacts.get(0).getSkuDetails().getSku();
        }
        PayFlowReporter.INSTANCE.logStep("putOrder", productId, extras);
        if (compacts.size() > 0) {
            for (ProductDetailsCompact compact : compacts) {
                if (isFeatureSupported) {
                    if (compact != null && compact.getProductDetails() != null
                            && !TextUtils.isEmpty(compact.getProductDetails().getProductId())) {
                        if (compact.getProductDetails().getProductType().equals(BillingClient.ProductType.SUBS)) {
                            putSubOrder(activity, compact, extras, compact.getProductDetails().getProductId(), true);
                        } else if (compact.getProductDetails().getProductType().equals(BillingClient.ProductType.INAPP)) {
                            putDisposableOrder(activity, compact, extras, compact.getProductDetails().getProductId(), true);
                        }
                    }
                } else if (compact != null && compact.getSkuDetails() != null
                        && !TextUtils.isEmpty(compact.getSkuDetails().getSku())) {
                    if (compact.getSkuDetails().getType().equals(BillingClient.ProductType.SUBS)) {
                        putSubOrder(activity, compact, extras, compact.getSkuDetails().getSku(), false);
                    } else if (compact.getSkuDetails().getType().equals(BillingClient.ProductType.INAPP)) {
                        putDisposableOrder(activity, compact, extras, compact.getSkuDetails().getSku(), false);
                    }
                }
            }
        }
    }

    /**
     * Asks the server to create a one-time order. On success the returned string becomes the
     * account id on the billing flow, and the flow is launched. On either error callback the user
     * sees a toast or server error dialog and no flow is launched.
     */
    private void putDisposableOrder(Activity activity, ProductDetailsCompact productDetailsCompact, String extras,
            String productId, boolean isFeatureSupported) {
        PayApi.putDisposableOrder(activity, productId, extras, new OnResponseListener<String>() {
            @Override
            public void onSuccess(String obfuscatedAccountId) {
                // extras is stored only once the server order exists, just before launching, so
                // handlePurchase compares the purchase against this order. A later order
                // overwrites it.
                BasePayService.this.extras = extras;
                launchBillingFlow(activity, productDetailsCompact, obfuscatedAccountId, productId, isFeatureSupported);
                GooglePayReportManager.onEvent("gpay_started", obfuscatedAccountId, productId);
            }

            @Override
            public void onError(int code, String message) {
                AppToastUtils.showShortNegativeTipToast(activity,
                        activity.getString(R.string.googleplay_failed) + " : " + message);
                PayFlowReporter.INSTANCE.reportResult(code, message, productId, "putOrder", null);
            }

            @Override
            public void onServerError(int errorCode) {
                ServerOnError.showOnServerError(activity, errorCode);
                PayFlowReporter.INSTANCE.reportResult(errorCode, "onServerError", productId, "putOrder", null);
            }
        });
    }

    /**
     * Same sequence as putDisposableOrder but through the subscription order endpoint, and without
     * the "gpay_started" analytics event.
     */
    private void putSubOrder(Activity activity, ProductDetailsCompact productDetailsCompact, String extras,
            String productId, boolean isFeatureSupported) {
        PayApi.putSubOrder(activity, productId, extras, new OnResponseListener<String>() {
            @Override
            public void onSuccess(String obfuscatedAccountId) {
                BasePayService.this.extras = extras;
                launchBillingFlow(activity, productDetailsCompact, obfuscatedAccountId, productId, isFeatureSupported);
            }

            @Override
            public void onError(int code, String message) {
                AppToastUtils.showShortNegativeTipToast(activity,
                        activity.getString(R.string.googleplay_failed) + " : " + message);
                PayFlowReporter.INSTANCE.reportResult(code, message, productId, "putOrder", null);
            }

            @Override
            public void onServerError(int errorCode) {
                ServerOnError.showOnServerError(activity, errorCode);
                PayFlowReporter.INSTANCE.reportResult(errorCode, "onServerError", productId, "putOrder", null);
            }
        });
    }

    /**
     * Builds billing parameters from whichever details type the flag selects and launches the
     * purchase sheet through executeServiceRequest, so a dropped connection is restored first. The
     * immediate launch result is broadcast as 403 on failure or 204 on success. The actual
     * purchase outcome arrives later in the listener set up by initClient.
     */
    private void launchBillingFlow(Activity activity, ProductDetailsCompact compact, String obfuscatedAccountId,
            String productId, boolean isFeatureSupported) {
        PayFlowReporter.INSTANCE.logStep("launchBilling", productId, extras);
        if (compact == null) {
            return;
        }
        Runnable launchRequest;
        if (isFeatureSupported) {
            launchRequest = () -> {
                if (billingClient != null && compact.getProductDetails() != null) {
                    BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                    builder.setProductDetails(compact.getProductDetails());
                    List<ProductDetails.SubscriptionOfferDetails> offerDetails = compact.getProductDetails().getSubscriptionOfferDetails();
                    if (offerDetails != null && offerDetails.size() > 0) {
                        // Subscriptions need an offer token, and the first offer in the returned
                        // list is used. One-time products have no offer list, so no token is set
                        // for them.
                        builder.setOfferToken(offerDetails.get(0).getOfferToken());
                    }
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setProductDetailsParamsList(ImmutableList.of(builder.build()))
                            .setObfuscatedAccountId(obfuscatedAccountId)
                            .build();
                    BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        showTipToast(activity, R.string.googleplay_launch_billing_flow_failed);
                        Message m = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("RechargeParams", gson.toJson(new ErrorResponse(403, "launch billing failed")));
                        m.setData(bundle);
                        MessageMediator.INSTANCE.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, m);
                    } else {
                        PayLogger.d("launchBillingFlow", billingResult);
                        Message m = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("RechargeParams", gson.toJson(new ErrorResponse(204, "launch billing success")));
                        m.setData(bundle);
                        MessageMediator.INSTANCE.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, m);
                        PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage(), productId, "launchBillingFlow", null);
                    }
                }
            };
        } else {
            // Legacy path using SkuDetails. It needs no offer token and sends the same 403/204
            // broadcasts as the ProductDetails path.
            launchRequest = () -> {
                if (billingClient != null && compact.getSkuDetails() != null) {
                    BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                            .setSkuDetails(compact.getSkuDetails())
                            .setObfuscatedAccountId(obfuscatedAccountId)
                            .build();
                    BillingResult billingResult = billingClient.launchBillingFlow(activity, billingFlowParams);
                    if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
                        showTipToast(activity, R.string.googleplay_launch_billing_flow_failed);
                        Message m = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("RechargeParams", gson.toJson(new ErrorResponse(403, "launch billing failed")));
                        m.setData(bundle);
                        MessageMediator.INSTANCE.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, m);
                    } else {
                        PayLogger.d("launchBillingFlow", billingResult);
                        Message m = Message.obtain();
                        Bundle bundle = new Bundle();
                        bundle.putString("ProductId", productId);
                        bundle.putString("RechargeParams", gson.toJson(new ErrorResponse(204, "launch billing success")));
                        m.setData(bundle);
                        MessageMediator.INSTANCE.sendMsg1(RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, m);
                        PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage(), productId, "launchBillingFlow", null);
                    }
                }
            };
        }
        executeServiceRequest(launchRequest, productId, "launchBillingFlow");
    }

    /**
     * Consumes without a result callback; failures are still queued for retry inside
     * consumeInternal.
     */
    @Override
    public void consumeAsync(final Purchase purchase, boolean paySatusOk) {
        consumeInternal(purchase, paySatusOk, null);
    }

    /**
     * Same consume path, but consumeCallback receives the raw response code before success or
     * failure handling.
     */
    @Override
    public void retryConsumeOnFailure(Purchase purchase, boolean paySatusOk, Action1<Integer> consumeCallback) {
        consumeInternal(purchase, paySatusOk, consumeCallback);
    }

    /**
     * Consumes a one-time purchase by its token so it can be bought again. The purchase must not
     * be null, since its token is read inside the request. On OK it shows the success toast and
     * sends sendConsumeOk only when paySatusOk is true. Any other code queues a consume job
     * through BillingJobFactory and reports the failure.
     */
    private void consumeInternal(final Purchase purchase, boolean paySatusOk, Action1<Integer> consumeCallback) {
        ReportDataAdapter.onEvent(BaseApplication.getContext(), "on.pay.consume", "appversion:" + BaseApplication.getApp().getMetaDataAppVersion());
        PayFlowReporter.INSTANCE.logStep("consume", purchase == null ? null : purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null, extras);
        executeServiceRequest(() -> {
            if (billingClient != null) {
                ConsumeParams consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();

                ConsumeResponseListener consumeResponseListener = (billingResult, s) -> {
                    PayLogger.d("Job消耗SDK consumeAsync", billingResult, purchase.getPurchaseToken());
                    if (consumeCallback != null) {
                        // The callback runs first, with whatever code came back, so a retrying
                        // caller learns the result even when this method queues another job.
                        consumeCallback.call(billingResult.getResponseCode());
                    }
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        showTipToast(BaseApplication.getContext(), R.string.base_recharge_success);
                        if (paySatusOk) {
                            PayMessenger.sendConsumeOk(true, "Consumption successful.", purchase);
                        }
                        GooglePayReportManager.onEvent("gpay_sdk_consume_success", purchase);
                    } else {
                        BillingJobFactory.INSTANCE.enqueueConsumeJob(purchase, paySatusOk);
                        GooglePayReportManager.onEvent("gpay_sdk_consume_failed", purchase);
                        PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage() ,purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null,
                                "consumeInternal",null);
                    }
                };

                billingClient.consumeAsync(consumeParams, consumeResponseListener);
            }
        }, purchase == null ? null : purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null, "consumeInternal");
    }

    /**
     * Finishes a non-consumed purchase, such as a subscription, by acknowledging it. Null or
     * non-PURCHASED purchases are ignored. An already-acknowledged purchase sends the consume-ok
     * message at once so the caller's flow still completes. The extras argument only feeds the
     * step log.
     */
    @Override
    public void acknowledgePurchase(final Purchase purchase, boolean paySatusOk, String extras) {
        PayFlowReporter.INSTANCE.logStep("consume", purchase == null ? null : purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null, extras);
        executeServiceRequest(() -> {
            if (billingClient != null) {
                if (purchase == null || purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                    return;
                }
                if (purchase.isAcknowledged()) {
                    PayMessenger.sendConsumeOk(paySatusOk, "Consumption successful.", purchase);
                    return;
                }

                final AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                AcknowledgePurchaseResponseListener listener = billingResult -> {
                    SandboxLogUtils.tag("Billing").d("acknowledgePurchase result :" + billingResult.toString() + ",code:" + billingResult.getResponseCode());
                    // On OK the same consume-ok message is sent as for an already-acknowledged
                    // purchase.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        PayMessenger.sendConsumeOk(paySatusOk, "Consumption successful.", purchase);
                    } else {
                        // Both failure branches send the DEVELOPER_ERROR code. An actual
                        // DEVELOPER_ERROR forces the status flag to false, while other failures
                        // pass paySatusOk through.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
                            PayMessenger.sendNotOK(BillingClient.BillingResponseCode.DEVELOPER_ERROR, false, "Error while consuming: " + billingResult.getDebugMessage(), purchase);
                        } else {
                            PayMessenger.sendNotOK(BillingClient.BillingResponseCode.DEVELOPER_ERROR, paySatusOk, "Error while consuming: " + billingResult.getDebugMessage(), purchase);
                        }
                        PayFlowReporter.INSTANCE.reportResult(billingResult.getResponseCode(), billingResult.getDebugMessage(),purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null,
                                "acknowledgePurchase",null);
                    }
                    PayLogger.d("消耗acknowledgePurchase", billingResult, purchase);
                };

                billingClient.acknowledgePurchase(acknowledgePurchaseParams, listener);
            }
        }, purchase == null ? null : purchase.getProducts().size() > 0 ? purchase.getProducts().get(0) : null, "acknowledgePurchase");
    }


    /**
     * This and the following server calls forward the request and the caller's listener unchanged
     * to PayApi; no billing state is touched.
     */
    @Override
    public void getProductInfo(Context context, String kind, OnResponseListener<ProductInfo> responseListener) {
        PayApi.getProductInfo(context, kind, responseListener);
    }

    @Override
    public void vipProductsList(Context context, OnResponseListener<VipProductResponse> responseListener) {
        PayApi.vipProductsList(context, responseListener);
    }

    @Override
    public void vipSubsProductsList(Context context, OnResponseListener<VipProductResponse> responseListener) {
        PayApi.vipSubsProductsList(context, responseListener);
    }

    @Override
    public void firstTopUp(Context context, OnResponseListener<FirstTopUp> responseListener) {
        PayApi.firstTopUp(context, responseListener);
    }

    @Override
    public void showThirdPartPayList(Context context, String amount, OnResponseListener<ThirdPayResponse> responseListener) {
        PayApi.showThirdPartPayList(context, amount, responseListener);
    }

    @Override
    public void getPaySignature(Context context, OnResponseListener<PaySignatureInfo> responseListener) {
        PayApi.getPaySignature(context, responseListener);
    }

    @Override
    public void rechargeHistory(Context context, int pageIndex, int pageSize, OnResponseListener<PageData<PayRecordInfo>> responseListener) {
        PayApi.rechargeHistory(context, pageIndex, pageSize, responseListener);
    }

    @Override
    public void isShowThirdPart(Context context, OnResponseListener<Boolean> responseListener) {
        PayApi.isShowThirdPart(context, responseListener);
    }

    /**
     * Calls onFinished at once without reading vipSubInfo or loading any status.
     */
    @Override
    public void loadVipStatus(final Context context, VipSubInfo vipSubInfo, final OnLoadVipStatusListListener listener) {
        listener.onFinished();
    }

    @Override
    public void productsListAndAdsAndVipList
            (Context context, OnResponseListener<List<ProductEntity>> responseListener) {
        PayApi.productsListAndAdsAndVipList(context, responseListener);
    }

    @Override
    public void productsListAndAds(Context context, OnResponseListener<List<ProductEntity>> responseListener) {
        PayApi.productsListAndAds(context, responseListener);
    }

    @Override
    public void productsList(Context context, OnResponseListener<List<ProductEntity>> responseListener) {
        PayApi.productsList(context, responseListener);
    }

    @Override
    public void buyVip(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<BuyVipEntity> responseListener) {
        PayApi.buyVip(context, buyParam, starCodeUser, responseListener);
    }

    @Override
    public void buyVipExtend(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<BuyVipEntity> responseListener) {
        PayApi.buyVipExtend(context, buyParam, starCodeUser, responseListener);
    }

    @Override
    public void buySubs(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<BuyVipEntity> responseListener) {
        PayApi.buySubs(context, buyParam, starCodeUser, responseListener);
    }

    @Override
    public void rechargeGift(Context context, BuyParam buyParam, OnResponseListener<RechargeEntity> responseListener) {
        PayApi.rechargeGift(context, buyParam, responseListener);
    }

    @Override
    public void recharge(Context context, BuyParam buyParam, StarCodeUser starCodeUser, OnResponseListener<RechargeEntity> responseListener) {
        PayApi.recharge(context, buyParam, starCodeUser, responseListener);
    }

    @Override
    public void updateMoney(Context context, OnResponseListener<RechargeEntity> responseListener) {
        PayApi.updateMoney(context, responseListener);
    }

    /**
     * Fetches balances from the server, writes the five amounts into AccountCenter and persists
     * them. Then, for a logged-in user (non-zero id) without a password, it may open the password
     * dialog. After a spend it opens when any balance dropped below the given snapshot or no
     * snapshot was given: golds 500 before and 450 now opens it. Otherwise it opens when
     * paramCheck with "2" returns more than 100. Errors are ignored.
     */
    @Override
    public void updateUserMoney(Context context, boolean isConsume, User user) {
        PayApi.updateMoney(context, new OnResponseListener<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity result) {
                AccountCenter.newInstance().gDiamonds.set(result.getgDiamonds());
                AccountCenter.newInstance().diamonds.set(result.getDiamonds());
                AccountCenter.newInstance().golds.set(result.getGolds());
                AccountCenter.newInstance().gDiamondsProfit.set(result.getgDiamondsProfit());
                AccountCenter.newInstance().money.set(result.getMoney());
                AccountCenter.putAccountInfo();

                if (!AccountCenter.newInstance().hasPassword.get() && AccountCenter.newInstance().userId.get() != 0) {
                    //没有设置密码的
                    if (isConsume) {
                        if (user == null || user.getGolds() > result.getGolds() || user.getDiamonds() > result.getDiamonds() ||
                                user.getGDiamonds() > result.getgDiamonds()) {
                            IntentUtils.startPasswordSettingDialog(context, false);
                        }
                    } else {
                        LoginManager.paramCheck(context, "2", new OnResponseListener<Long>() {
                            @Override
                            public void onSuccess(Long result) {
                                if (result > 100) {
                                    IntentUtils.startPasswordSettingDialog(context, false);
                                }
                            }

                            @Override
                            public void onError(int code, String message) {
                            }

                            @Override
                            public void onServerError(int errorCode) {
                            }
                        });
                    }
                }


            }

            @Override
            public void onError(int code, String message) {

            }


            @Override
            public void onServerError(int errorCode) {

            }
        });
    }

    /**
     * Same refresh and password prompt as updateUserMoney, but responseListener.onSuccess is
     * called with the new balances before the prompt check. Only success is forwarded; onError and
     * onServerError are consumed here and never reach responseListener.
     */
    @Override
    public void refreshMoneyWithCallback(Context context, boolean isConsume, User user, OnResponseListener<RechargeEntity> responseListener) {
        PayApi.updateMoney(context, new OnResponseListener<RechargeEntity>() {
            @Override
            public void onSuccess(RechargeEntity result) {
                AccountCenter.newInstance().gDiamonds.set(result.getgDiamonds());
                AccountCenter.newInstance().diamonds.set(result.getDiamonds());
                AccountCenter.newInstance().golds.set(result.getGolds());
                AccountCenter.newInstance().gDiamondsProfit.set(result.getgDiamondsProfit());
                AccountCenter.newInstance().money.set(result.getMoney());
                AccountCenter.putAccountInfo();

                responseListener.onSuccess(result);
                if (!AccountCenter.newInstance().hasPassword.get() && AccountCenter.newInstance().userId.get() != 0) {
                    //没有设置密码的
                    if (isConsume) {
                        if (user == null || user.getGolds() > result.getGolds() || user.getDiamonds() > result.getDiamonds() ||
                                user.getGDiamonds() > result.getgDiamonds()) {
                            IntentUtils.startPasswordSettingDialog(context, false);
                        }
                    } else {
                        LoginManager.paramCheck(context, "2", new OnResponseListener<Long>() {
                            @Override
                            public void onSuccess(Long result) {
                                if (result > 100) {
                                    IntentUtils.startPasswordSettingDialog(context, false);
                                }
                            }

                            @Override
                            public void onError(int code, String message) {
                            }

                            @Override
                            public void onServerError(int errorCode) {
                            }
                        });
                    }
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int errorCode) {

            }
        });
    }

    /**
     * Stores the fetched subscription info in VipDataManager even when it is null. The
     * AccountCenter VIP flag is updated and persisted only when player info is present.
     */
    @Override
    public void updateVipInfo(final Context context) {
        VipApi.getSubscribeInfo(context, new OnResponseListener<VipSubInfo>() {
            @Override
            public void onSuccess(VipSubInfo result) {
                VipDataManager.getInstance().setVipSubInfo(result);
                if (result != null && result.getPlayerInfo() != null) {
                    AccountCenter.newInstance().vip.set(result.getPlayerInfo().getVip());
                    AccountCenter.putAccountInfo();
                }
            }

            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onServerError(int errorCode) {

            }
        });
    }

    /**
     * Toasts are posted to the main thread because callers include billing callbacks and the
     * background thread used by initClient.
     */
    private void showTipToast(Context context, int resId) {
        MultiThreadHelper.postOnMainThread(() -> AppToastUtils.showLongNegativeTipToast(context, resId));
    }

    /**
     * String variant, used when the message is built at runtime, as with the "(code:N)" fallback.
     */
    private void showTipToast(Context context, String hint) {
        MultiThreadHelper.postOnMainThread(() -> AppToastUtils.showLongNegativeTipToast(context, hint));
    }
}
