package com.lanlalin.googlepay;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.BillingTestHooks;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.PlayServicesTestHooks;
import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.router.RouteServiceManager;
import com.lanlalin.center.router.moduleInfo.pay.RechargeBroadcastType;
import com.lanlalin.center.web.ApiClient;
import com.lanlalin.common.base.web.kt.ErrorResponse;
import com.lanlalin.greendao.entity.Visitor;
import com.lanlalin.indiegame.entity.LoginRegisterAccountForm;
import com.lanlalin.indiegame.web.IUserApi;
import com.lanlalin.messager.MessageMediator;
import com.lanlalin.server.GameServerStandIn;
import com.google.gson.Gson;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/**
 * The pay part of the app as its start leaves it: the server stand-in, a signed-in visitor, the
 * router services with the recharge callbacks, and an activity whose creation starts billing.
 * Records the pay broadcasts to the game as "code productId".
 */
public class PayTestApp {
    public final GameServerStandIn server = new GameServerStandIn();
    public final List<String> broadcasts = new CopyOnWriteArrayList<>();
    public final Application app = RuntimeEnvironment.getApplication();
    public FragmentActivity activity;
    public long userId;

    public PayTestApp start() throws IOException {
        System.setProperty(ApiClient.SERVER_URL_PROPERTY, server.start());
        BillingTestHooks.reset();
        PlayServicesTestHooks.setStatus(ConnectionResult.SUCCESS);
        userId = signIn("pay-device");
        RouteServiceManager.init(app);
        MessageMediator.INSTANCE.registerMsg1(PayTestApp.class, RechargeBroadcastType.BROADCAST_GAME_LAUNCH_PAY_BILLING_RESULT, message -> {
            ErrorResponse response = new Gson().fromJson(message.getData().getString("RechargeParams"), ErrorResponse.class);
            broadcasts.add(response.getCode() + " " + message.getData().getString("ProductId"));
        });
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        await(() -> false, 300);
        return this;
    }

    public void stop() throws IOException {
        MessageMediator.INSTANCE.unRegisterMsg(PayTestApp.class);
        System.clearProperty(ApiClient.SERVER_URL_PROPERTY);
        server.shutdown();
    }

    /** Signs a visitor in, as the app start does, and returns its user id. */
    public long signIn(String deviceId) {
        Visitor visitor = visitor(deviceId);
        AccountCenter account = AccountCenter.newInstance();
        account.userId.set(visitor.getUserId());
        account.token.set(visitor.getAccessToken());
        account.login.set(true);
        account.nickName.set("Tester");
        return visitor.getUserId();
    }

    public static Visitor visitor(String deviceId) {
        LoginRegisterAccountForm form = new LoginRegisterAccountForm();
        form.setDeviceId(deviceId);
        return ApiClient.create(IUserApi.class).visitor(form).toBlocking().first().getData();
    }

    /** Runs the main thread while background work goes on, until done holds (or fails after 5 s). */
    public static void await(BooleanSupplier done) {
        if (!await(done, 5000)) {
            fail("timed out");
        }
    }

    /** As await, for at most millis; false when done never held. */
    public static boolean await(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
