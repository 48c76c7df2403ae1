/*
 * Checks three rules of the billing layer under Robolectric, each against a PayTestApp started
 * fresh for the test. The first is how a failed Play Billing result becomes an order status
 * delivered on a launch's result token. The second is which product-id families overlap and which
 * consume-success callbacks then run. The third is that the tracker and support managers reach the
 * services RouteServiceManager provides. The tests see the code only through Messenger tokens,
 * static managers and PayTestApp's recorded broadcasts, so tearDown drops the registrations made
 * here.
 */
package com.lanlalin.googlepay.billing;

import static com.lanlalin.googlepay.PayTestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.BillingResult;
import com.lanlalin.center.router.RouteServiceManager;
import com.lanlalin.center.router.manager.BillingManager;
import com.lanlalin.center.router.manager.PayGoodIdUtils;
import com.lanlalin.center.router.manager.TrackerManager;
import com.lanlalin.center.router.manager.ZendeskManager;
import com.lanlalin.center.router.moduleInfo.pay.PayOrder;
import com.lanlalin.center.utils.recharge.RechargeResultCallbackManager;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.googlepay.PayTestApp;
import com.lanlalin.tracker.TrackerService;
import com.lanlalin.zendesk.ZendeskService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RechargeRulesTest {
    /**
     * Debug text that changes the status the mapping picks: the same code 3 gives 7 with this text
     * and 8 with an empty message.
     */
    private static final String V3 = "Error checking for billing v3 support.";
    private PayTestApp pay;

    @Before
    public void setUp() throws Exception {
        pay = new PayTestApp().start();
    }

    @After
    public void tearDown() throws Exception {
        // Drops the Messenger registrations owned by this instance before the app stops, so their
        // lists stop collecting.
        Messenger.getDefault().unregister(this);
        pay.stop();
    }

    @Test
    public void notOkStatusIsCancelFirstThenPlaySignInThenUnavailable() {
        List<Integer> statuses = new ArrayList<>();
        // Records each status delivered on token.rules in arrival order, which is the list the
        // final assert compares.
        Messenger.getDefault().register(this, "token.rules", PayOrder.class, order -> statuses.add(order.getStatus()));
        // an empty order fails at once (2) and leaves the launch whose outcomes go to the token
        BillingManager.startPay(pay.activity, "diamond.60", "token.rules", "", null, false);
        // Worked trace of the expected list: after the 2 from the empty order, code 1 with the v3
        // text gives 3, code 3 with it gives 7, code 3 without it gives 8, code 5 also gives 8 and
        // code 6 gives 2.
        PayMessenger.sendNotOK(result(1, V3), true, null);
        PayMessenger.sendNotOK(result(3, V3), true, null);
        PayMessenger.sendNotOK(result(3, ""), true, null);
        PayMessenger.sendNotOK(result(5, ""), true, null);
        PayMessenger.sendNotOK(result(6, ""), true, null);
        assertEquals(List.of(2, 3, 7, 8, 8, 2), statuses);
    }

    @Test
    public void productIdsOverlapAndEveryMatchingCallbackRunsInRegistrationOrder() {
        PayGoodIdUtils ids = PayGoodIdUtils.INSTANCE;
        assertTrue(ids.isLimitedGrowthFundProduct("limitgrowthfund.gcube") && ids.isGrowthFundProduct("limitgrowthfund.gcube")
                && ids.isCube("limitgrowthfund.gcube"));
        assertTrue(ids.isGameRechargeProduct("growthfund.game") && ids.isGameGrowthFundProduct("growthfund.game"));
        assertTrue(ids.isRechargeProduct("diamond.60") && ids.isRechargeProduct("any.game"));
        assertFalse(ids.isRechargeProduct("coupon.5"));

        List<String> tokens = new ArrayList<>();
        for (String token : new String[]{"token.app.recharge.success", "token.update.growth.fund.info"}) {
            // The lambda records its own loop token rather than the product id, so the list shows
            // which callbacks ran and in what order.
            Messenger.getDefault().register(this, token, String.class, productId -> tokens.add(token));
        }
        // cube (registered second) before growth fund (sixth); each tells the game
        RechargeResultCallbackManager.onConsumeSuccess("growthfund.gcube", true);
        // The broadcasts are awaited before either list is read; each expected entry is 203, a
        // space and the product id.
        await(() -> pay.broadcasts.size() == 2);
        assertEquals(List.of("token.app.recharge.success", "token.update.growth.fund.info"), tokens);
        assertEquals(List.of("203 growthfund.gcube", "203 growthfund.gcube"), pay.broadcasts);
    }

    @Test
    public void trackerAndSupportCallsReachTheirServices() {
        TrackerManager.INSTANCE.payTracker("gcube.100");
        ZendeskManager.INSTANCE.getZendeskUniqueCode(pay.app);
        TrackerService tracker = RouteServiceManager.provide(RouteServiceManager.TRACKER_SERVICE);
        ZendeskService zendesk = RouteServiceManager.provide(RouteServiceManager.ZENDESK_SERVICE);
        assertTrue(tracker.isStarted());
        assertEquals(List.of("gcube.100"), tracker.getTrackedEvents());
        // The expected code is the user id prefixed with support-, read back from the service
        // rather than from the manager.
        assertEquals("support-" + pay.userId, zendesk.getUniqueCode());
    }

    /**
     * Builds a Play Billing result that sets only a response code and a debug message, the two
     * fields the not-OK path is given here.
     */
    private static BillingResult result(int code, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(debugMessage).build();
    }
}
