package com.lanlalin.googlepay.billing;

import static com.lanlalin.googlepay.PayTestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.android.billingclient.api.BillingTestHooks;
import com.lanlalin.center.R;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.center.entity.ProductInfo;
import com.lanlalin.center.entity.RechargeEntity;
import com.lanlalin.center.entity.ReceiveTaskReward;
import com.lanlalin.center.router.RouteServiceManager;
import com.lanlalin.center.router.moduleApi.IGooglePlayPayService;
import com.lanlalin.center.router.moduleInfo.pay.BuyParam;
import com.lanlalin.center.router.moduleInfo.pay.PayRecordInfo;
import com.lanlalin.center.utils.VipDataManager;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.widget.rv.pagerv.PageData;
import com.lanlalin.googlepay.PayTestApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayServerCallsTest {
    private PayTestApp pay;
    private IGooglePlayPayService service;

    @Before
    public void setUp() throws Exception {
        pay = new PayTestApp().start();
        service = RouteServiceManager.provide(RouteServiceManager.GOOGLE_PAY_SERVICE);
    }

    @After
    public void tearDown() throws Exception {
        pay.stop();
    }

    @Test
    public void moneyRefreshUpdatesTheAccountAndPromptsAPasswordAfterBigRecharges() {
        // Sets the balance on the server only, so the AccountCenter value checked below can only
        // come from the refresh.
        pay.server.account(pay.userId).golds = 20;
        Answer<RechargeEntity> answer = new Answer<>();
        service.refreshMoneyWithCallback(pay.activity, false, null, answer);
        await(() -> answer.result != null);
        assertEquals(20L, (long) AccountCenter.newInstance().golds.get());
        // recharged 0 so far: no prompt
        assertNull(ShadowDialog.getLatestDialog());

        Answer<ReceiveTaskReward> delivered = new Answer<>();
        // Verifies a purchase directly through PayApi, so the server delivers 300 diamonds without
        // any billing flow.
        PayApi.verifyPurchase(pay.activity, BillingTestHooks.purchase("diamond.300", false, false), "userId=" + pay.userId, delivered);
        await(() -> delivered.result != null);
        service.updateUserMoney(pay.activity, false, null);
        // the refresh brings the 300 delivered diamonds, then the prompt
        await(() -> AccountCenter.newInstance().diamonds.get() == 300L && ShadowDialog.getLatestDialog() != null);
        Dialog prompt = ShadowDialog.getLatestDialog();
        // The prompt's detail text is the password-setting tip.
        assertEquals(pay.activity.getString(R.string.password_setting_tip),
                ((TextView) prompt.findViewById(R.id.tv_detail)).getText().toString());
    }

    @Test
    public void passThroughCallsAreAnsweredByThePayServer() {
        Answer<List<ProductEntity>> products = new Answer<>();
        service.productsList(pay.activity, products);
        Answer<ProductInfo> unknown = new Answer<>();
        service.getProductInfo(pay.activity, "nope", unknown);
        Answer<RechargeEntity> recharge = new Answer<>();
        service.recharge(pay.activity, new BuyParam("diamond.60"), null, recharge);
        Answer<PageData<PayRecordInfo>> history = new Answer<>();
        service.rechargeHistory(pay.activity, 0, 10, history);
        service.updateVipInfo(pay.activity);
        // An error of 0 means none has arrived yet, so a non-zero code marks a failing call as
        // answered.
        await(() -> products.result != null && unknown.error != 0 && recharge.error != 0 && history.result != null
                && VipDataManager.getInstance().getVipSubInfo() != null);

        assertEquals("diamond.60", products.result.get(0).getProductId());
        // The server lists four products, with diamond.60 first.
        assertEquals(4, products.result.size());
        // An unknown product id answers 3001.
        assertEquals(3001, unknown.error);
        // the pay server has no payment provider of its own
        assertEquals(3002, recharge.error);
        // No recharge history, and the account's VIP level is 0 after updateVipInfo.
        assertEquals(0, history.result.getTotalSize());
        assertEquals(0, (int) AccountCenter.newInstance().vip.get());
    }

    /**
     * onError and onServerError both write to error, so a test sees only the last code, not which
     * callback carried it.
     */
    static class Answer<T> implements OnResponseListener<T> {
        T result;
        int error;

        @Override
        public void onSuccess(T result) {
            this.result = result;
        }

        @Override
        public void onError(int code, String message) {
            error = code;
        }

        @Override
        public void onServerError(int code) {
            error = code;
        }
    }
}
