package com.lanlalin.googlepay.billing;

import static com.lanlalin.googlepay.PayTestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.PlayServicesTestHooks;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ReceiveTaskReward;
import com.lanlalin.center.router.RouteServiceManager;
import com.lanlalin.center.router.manager.BillingManager;
import com.lanlalin.center.router.moduleInfo.pay.PayOrder;
import com.lanlalin.center.utils.IntentUtils;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.googlepay.PayTestApp;
import com.lanlalin.tracker.TrackerService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GooglePlayPurchaseTest {
    private PayTestApp pay;

    @Before
    public void setUp() throws Exception {
        pay = new PayTestApp().start();
    }

    @After
    public void tearDown() throws Exception {
        // Drops the Messenger registrations the tests made under this instance before the app
        // stops.
        Messenger.getDefault().unregister(this);
        pay.stop();
    }

    @Test
    public void gamePurchasesEndUnpaidAndTheFailureReachesUserAndGame() {
        String params = "userId=" + pay.userId + "&engineVersion=7";
        IntentUtils.startGooglePayActivity(pay.activity, "diamond.60", params, true);
        // Each unpaid purchase sends two broadcasts, so after the second purchase the test waits
        // for four in all.
        await(() -> pay.broadcasts.size() == 2);
        // This overload takes a second parameter string, here carrying gameType=1.
        IntentUtils.startGooglePayActivity(pay.activity, "gcube.100", params, "userId=" + pay.userId + "&gameType=1", true);
        await(() -> pay.broadcasts.size() == 4);

        // 204: the purchase screen opened; 3: it closed unpaid (cancelled)
        assertEquals(List.of("204 diamond.60", "3 diamond.60", "204 gcube.100", "3 gcube.100"), pay.broadcasts);
        assertEquals("Purchase cancelled", ShadowToast.getTextOfLatestToast());
        // Neither currency changed on the server for this user.
        assertEquals(0, pay.server.account(pay.userId).diamonds + pay.server.account(pay.userId).gDiamonds);
    }

    @Test
    public void anEmptyOrderOrMissingPlayServicesStopsBeforeBilling() {
        List<PayOrder> orders = new ArrayList<>();
        // Collects the orders posted on the token that startPay receives below.
        Messenger.getDefault().register(this, "token.recharge.pay", PayOrder.class, orders::add);
        BillingManager.startPay(pay.activity, "diamond.60", "token.recharge.pay", "", null, true);
        await(() -> pay.broadcasts.size() == 1);
        // Status 2 and the extras text tell why the order stopped, and broadcast code 2 matches
        // them.
        assertEquals(2, orders.get(0).getStatus());
        assertEquals("userid is null", orders.get(0).getExtras());
        assertEquals(List.of("2 diamond.60"), pay.broadcasts);

        // Play Services now report SERVICE_MISSING, so the next purchase gets broadcast 402 and a
        // toast with that status name.
        PlayServicesTestHooks.setStatus(ConnectionResult.SERVICE_MISSING);
        IntentUtils.startGooglePayActivity(pay.activity, "gcube.100", "userId=" + pay.userId, true);
        await(() -> pay.broadcasts.size() == 2);
        assertEquals("402 gcube.100", pay.broadcasts.get(1));
        assertEquals("SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
        // No further order arrives on the token.
        assertEquals(1, orders.size());
    }

    @Test
    public void aPaidPurchaseIsDeliveredConsumedAndRouted() {
        List<Object> appMessages = new ArrayList<>();
        Messenger.getDefault().register(this, "token.app.recharge.success", ReceiveTaskReward.class, appMessages::add);
        Messenger.getDefault().register(this, "recharge.finish", String.class, appMessages::add);
        // After this, the flow below ends paid, which broadcast 201 confirms.
        BillingTestHooks.payEveryFlow();

        IntentUtils.startGooglePayActivity(pay.activity, "diamond.60", "userId=" + pay.userId, true);
        // Waits for the account balance to reach 60 rather than for a broadcast count.
        await(() -> AccountCenter.newInstance().diamonds.get() == 60);

        // launched, paid, delivered by the server, consumed
        assertEquals(List.of("204 diamond.60", "201 diamond.60", "202 diamond.60", "203 diamond.60"), pay.broadcasts);
        assertEquals(60, pay.server.account(pay.userId).diamonds);
        // The app-side messages arrive in order: first the reward with the delivered amount, then
        // the finished product id.
        assertEquals(60, ((ReceiveTaskReward) appMessages.get(0)).getAmount());
        assertEquals("diamond.60", appMessages.get(1));
        // No owned purchase is left, because the paid one was consumed.
        assertTrue(BillingTestHooks.owned().isEmpty());
        TrackerService tracker = RouteServiceManager.provide(RouteServiceManager.TRACKER_SERVICE);
        // The tracker service recorded the purchase exactly once.
        assertEquals(List.of("diamond.60"), tracker.getTrackedEvents());
    }

    @Test
    public void ownedPurchasesAreDeliveredAgainInsteadOfBoughtOneTimeBeforeSubscription() {
        // found unfinished when billing starts (the app starts again): delivered and consumed
        BillingTestHooks.own(BillingTestHooks.purchase("gcube.100", false, false), BillingClient.ProductType.INAPP);
        // Re-initialising the router and building a new activity repeats the app start. Creating
        // the activity starts billing, which finds the owned gcube.100.
        RouteServiceManager.init(pay.app);
        pay.activity = org.robolectric.Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        // gcube.100 is credited as 100 gDiamonds.
        await(() -> AccountCenter.newInstance().gDiamonds.get() == 100);

        // an acknowledged subscription of the product: only a hint, nothing bought
        BillingTestHooks.own(BillingTestHooks.purchase("diamond.60", true, true), BillingClient.ProductType.SUBS);
        IntentUtils.startGooglePayActivity(pay.activity, "diamond.60", "userId=" + pay.userId, false);
        await(() -> "You have already subscribed to this product.".equals(ShadowToast.getTextOfLatestToast()));
        // an unconsumed one-time purchase of it too: the one-time one wins and is delivered
        BillingTestHooks.own(BillingTestHooks.purchase("diamond.60", false, false), BillingClient.ProductType.INAPP);
        IntentUtils.startGooglePayActivity(pay.activity, "diamond.60", "userId=" + pay.userId, false);
        await(() -> AccountCenter.newInstance().diamonds.get() == 60);
        // Only the subscription remains owned; the one-time purchase was consumed after delivery.
        assertEquals(1, BillingTestHooks.owned().size());
        assertTrue(BillingTestHooks.owned().get(0).isAutoRenewing());
        // None of these deliveries or hints sends a broadcast to the game.
        assertTrue(pay.broadcasts.isEmpty());
    }
}
