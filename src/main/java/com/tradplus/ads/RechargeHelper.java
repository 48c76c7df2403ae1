/*
 * attach stores the activity and list, subscribes load to the refresh message and loads at once.
 * load replaces the list's buttons with one per product from PayApi.productsList. A click runs
 * buy, which starts the purchase through BillingManager, and detach ends the subscription. attach
 * must come first, since load and buy use the stored activity.
 */
package com.tradplus.ads;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.entity.ProductEntity;
import com.lanlalin.center.router.manager.BillingManager;
import com.lanlalin.center.web.UserOnError;
import com.lanlalin.center.web.error.ServerOnError;
import com.lanlalin.common.base.web.OnResponseListener;
import com.lanlalin.common.messenger.Messenger;
import com.lanlalin.common.widget.rv.msg.RefreshMsg;
import com.lanlalin.googlepay.billing.PayApi;
import com.lanlalin.googlepay.view.fragment.newrecharge.PendingRechargeTracker;

import java.util.List;

/**
 * The recharge pages' products: loaded from the pay server into a list, one button each. A button
 * buys its product with Google Play for the user the page recharges for (PendingRechargeTracker;
 * the signed-in user while it holds none). The list reloads on "pay.refresh.channel.list".
 */
public class RechargeHelper {
    private Activity activity;
    private LinearLayout list;

    public void attach(Activity activity, LinearLayout list) {
        this.activity = activity;
        this.list = list;
        Messenger.getDefault().register(this, "pay.refresh.channel.list", RefreshMsg.class, msg -> load());
        load();
    }

    /**
     * Unregisters everything this helper registered; the stored activity and list stay set.
     */
    public void detach() {
        Messenger.getDefault().unregister(this);
    }

    private void load() {
        PayApi.productsList(activity, new OnResponseListener<List<ProductEntity>>() {
            @Override
            public void onSuccess(List<ProductEntity> products) {
                // Old buttons go first, so a reload replaces them rather than duplicating them; an
                // empty product list leaves the list empty.
                list.removeAllViews();
                for (ProductEntity product : products) {
                    Button button = new Button(activity);
                    // A label such as "coins_100  $0.99": the id, two spaces, then the price.
                    button.setText(product.getProductId() + "  " + product.getPrice());
                    button.setOnClickListener(v -> buy(product.getProductId()));
                    list.addView(button);
                }
            }

            @Override
            public void onError(int code, String message) {
                UserOnError.showErrorTip(activity, code);
            }

            @Override
            public void onServerError(int code) {
                ServerOnError.showOnServerError(activity, code);
            }
        });
    }

    private void buy(String productId) {
        long userId = PendingRechargeTracker.getInstance().getUserId();
        // 0 means the tracker holds no user, so the signed-in user's id is used.
        if (userId == 0) {
            userId = AccountCenter.newInstance().userId.get();
        }
        // The order params carry only the user, for example "userId=42"; there is no token and no
        // game params, and isGame is false.
        BillingManager.startPay(activity, productId, null, "userId=" + userId, null, false);
    }
}
