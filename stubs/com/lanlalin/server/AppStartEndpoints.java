// Part of the game-server stand-in: the endpoints of the app start (third-party login, the daily ads reward, the game's pre-orders).
package com.lanlalin.server;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

final class AppStartEndpoints {
    /** Diamonds for one watched daily-task ad. */
    private static final long ADS_REWARD_DIAMONDS = 10;
    static final int PRE_ORDER_USED = 3005;

    private final GameServerStandIn server;
    /** "platform:openId" -> its account. */
    private final Map<String, GameServerStandIn.Account> thirdPartyAccounts = new ConcurrentHashMap<>();
    /** The game's pre-orders already accepted. */
    private final Set<String> preOrders = ConcurrentHashMap.newKeySet();

    private AppStartEndpoints(GameServerStandIn server) {
        this.server = server;
    }

    static void register(GameServerStandIn server) {
        AppStartEndpoints endpoints = new AppStartEndpoints(server);
        server.route("POST", "/user/api/v1/app/login", endpoints::login);
        server.route("PUT", "/user/api/v1/users/{userId}/daily/tasks/ads", endpoints::adsReward);
        server.route("POST", "/pay/api/v1/pre-orders", endpoints::preOrder);
    }

    /** A third-party account logs in to the account it had before, or to a new one. */
    private MockResponse login(GameServerStandIn.Call call) {
        JsonObject form = call.json();
        if (!form.has("platform") || !form.has("openId") || !form.has("token")) {
            return server.envelope(2, "no third-party account", null);
        }
        String key = form.get("platform").getAsString() + ":" + form.get("openId").getAsString();
        GameServerStandIn.Account account = thirdPartyAccounts.computeIfAbsent(key,
                k -> server.newAccount(call.header("bmg-device-id")));
        JsonObject user = new JsonObject();
        user.addProperty("userId", account.userId);
        user.addProperty("accessToken", account.accessToken);
        user.addProperty("golds", account.golds);
        user.addProperty("diamonds", account.diamonds);
        user.addProperty("gDiamonds", account.gDiamonds);
        return server.ok(user);
    }

    private MockResponse adsReward(GameServerStandIn.Call call) {
        GameServerStandIn.Account account = server.account(Long.parseLong(call.pathParams.get("userId")));
        if (account == null) {
            return new MockResponse().setResponseCode(404);
        }
        synchronized (account) {
            account.diamonds += ADS_REWARD_DIAMONDS;
        }
        JsonObject balances = new JsonObject();
        balances.addProperty("diamonds", account.diamonds);
        balances.addProperty("golds", account.golds);
        balances.addProperty("gDiamonds", account.gDiamonds);
        return server.ok(balances);
    }

    /** A pre-order is accepted once. */
    private MockResponse preOrder(GameServerStandIn.Call call) {
        if (!preOrders.add(call.json().get("preOrderId").getAsString())) {
            return server.envelope(PRE_ORDER_USED, "pre-order already used", null);
        }
        return server.ok(true);
    }
}
