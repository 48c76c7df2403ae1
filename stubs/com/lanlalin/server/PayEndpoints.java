// Stand-in for the game server's pay endpoints (orders, Google Play delivery, balances, star codes, the recharge page's offers), kept on the game-server stand-in.
package com.lanlalin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;

/**
 * The pay server has no payment provider of its own: what is bought goes through Google Play, whose
 * purchases it delivers once each; buying with other means is refused (3002).
 */
public class PayEndpoints {
    public static final int UNKNOWN_PRODUCT = 3001;
    public static final int NO_PAYMENT_PROVIDER = 3002;
    public static final int NO_ADS_REWARD_LEFT = 3003;
    public static final int UNKNOWN_STAR_CODE = 3004;
    public static final int UNKNOWN_USER = 1002;
    /** Ads rewards a user may take on the recharge page. */
    public static final int ADS_REWARDS = 3;
    public static final long ADS_REWARD_DIAMONDS = 10;

    private static final Pattern ORDER_USER = Pattern.compile("(?:^|&)userId=(\\d+)");

    private final GameServerStandIn server;
    /** The catalogue: id -> {productId, price, type, currency, amount}. */
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Creators' star codes -> {userId, nickName, disable}. */
    private final Map<String, JsonObject> starCodes = new ConcurrentHashMap<>();
    /** Purchase token -> the reward it delivered. */
    private final Map<String, JsonObject> delivered = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> records = new ConcurrentHashMap<>();
    private final Map<Long, Integer> adsRewardsTaken = new ConcurrentHashMap<>();

    private PayEndpoints(GameServerStandIn server) {
        this.server = server;
        product("diamond.60", "0.99", "inapp", "diamonds", 60);
        product("diamond.300", "4.99", "inapp", "diamonds", 300);
        product("gcube.100", "1.99", "inapp", "gDiamonds", 100);
        product("vip.monthly", "2.99", "subs", "vip", 30);
        starCode("STAR100", 90001, "StarCreator", 0);
        starCode("OLDSTAR", 90002, "FormerCreator", 1);
    }

    /** Adds the pay endpoints to the game-server stand-in. */
    public static PayEndpoints register(GameServerStandIn server) {
        PayEndpoints pay = new PayEndpoints(server);
        server.appConfig().addProperty("isOpenNewRecharge", true);
        server.appConfig().addProperty("isOpenRechargeForOther", true);
        server.route("POST", "/pay/api/v1/google/orders", pay::putOrder);
        server.route("POST", "/pay/api/v1/google/purchases", pay::verifyPurchase);
        server.route("GET", "/pay/api/v1/products/{productId}", pay::productInfo);
        server.route("GET", "/pay/api/v1/products", call -> server.ok(pay.catalogue(null)));
        server.route("GET", "/pay/api/v1/vip/products", call -> {
            JsonObject vip = new JsonObject();
            vip.add("products", pay.catalogue(call.query("type")));
            return server.ok(vip);
        });
        server.route("POST", "/pay/api/v1/vip/{action}", call -> pay.refused());
        server.route("POST", "/pay/api/v1/recharge/{kind}", call -> pay.refused());
        server.route("GET", "/pay/api/v1/users/money", pay::money);
        server.route("GET", "/pay/api/v1/first/top-up", call -> {
            JsonObject firstTopUp = new JsonObject();
            firstTopUp.addProperty("available", pay.recharged(pay.caller(call)) == 0);
            return server.ok(firstTopUp);
        });
        server.route("GET", "/pay/api/v1/third-party/channels", call -> {
            JsonObject channels = new JsonObject();
            channels.add("channels", new JsonArray());
            return server.ok(channels);
        });
        server.route("GET", "/pay/api/v1/third-party/signature", call -> pay.refused());
        server.route("GET", "/pay/api/v1/third-party/show", call -> server.ok(false));
        server.route("GET", "/pay/api/v1/records", pay::records);
        server.route("GET", "/pay/api/v1/vip/subscribe", call -> {
            JsonObject playerInfo = new JsonObject();
            playerInfo.addProperty("vip", 0);
            JsonObject info = new JsonObject();
            info.add("playerInfo", playerInfo);
            return server.ok(info);
        });
        server.route("GET", "/pay/api/v1/star-codes/{starCode}", pay::starCodeUser);
        server.route("GET", "/pay/api/v1/top-up/ads", pay::adsConfig);
        server.route("POST", "/pay/api/v1/top-up/ads/reward", pay::adsReward);
        server.route("GET", "/user/api/v1/star-code/config", call -> {
            JsonObject config = new JsonObject();
            config.addProperty("rate", 0.05);
            return server.ok(config);
        });
        server.route("GET", "/user/api/v1/users/{otherUserId}/pay-info", pay::payUserInfo);
        server.route("GET", "/user/api/v1/users/param/check", call ->
                server.ok("2".equals(call.query("type")) ? pay.recharged(pay.caller(call)) : 0L));
        return pay;
    }

    private void product(String productId, String price, String type, String currency, long amount) {
        JsonObject product = new JsonObject();
        product.addProperty("productId", productId);
        product.addProperty("price", price);
        product.addProperty("type", type);
        product.addProperty("currency", currency);
        product.addProperty("amount", amount);
        products.put(productId, product);
    }

    private void starCode(String code, long userId, String nickName, int disable) {
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickName", nickName);
        user.addProperty("disable", disable);
        starCodes.put(code, user);
    }

    private JsonArray catalogue(String type) {
        JsonArray list = new JsonArray();
        for (JsonObject product : products.values()) {
            if (type == null || type.equals(product.get("type").getAsString())) {
                list.add(product);
            }
        }
        return list;
    }

    private GameServerStandIn.Account caller(GameServerStandIn.Call call) {
        return server.account(Long.parseLong(call.header("userId")));
    }

    private long recharged(GameServerStandIn.Account account) {
        long total = 0;
        for (JsonObject record : records.getOrDefault(account.userId, new ArrayList<>())) {
            total += record.get("amount").getAsLong();
        }
        return total;
    }

    private MockResponse refused() {
        return server.envelope(NO_PAYMENT_PROVIDER, "no payment provider", null);
    }

    /** The Play purchase is linked to the account through this id. */
    private MockResponse putOrder(GameServerStandIn.Call call) {
        if (!products.containsKey(call.json().get("productId").getAsString())) {
            return server.envelope(UNKNOWN_PRODUCT, "unknown product", null);
        }
        return server.ok("acct-" + caller(call).userId);
    }

    /**
     * Credits the product to the user the order names ("userId=.." in its extras; else the
     * caller) once per purchase token; asking again answers the first reward.
     */
    private synchronized MockResponse verifyPurchase(GameServerStandIn.Call call) {
        JsonObject body = call.json();
        String token = body.get("purchaseToken").getAsString();
        if (delivered.containsKey(token)) {
            return server.ok(delivered.get(token));
        }
        JsonObject product = products.get(body.get("productId").getAsString());
        if (product == null) {
            return server.envelope(UNKNOWN_PRODUCT, "unknown product", null);
        }
        GameServerStandIn.Account account = caller(call);
        Matcher orderUser = ORDER_USER.matcher(body.has("extras") ? body.get("extras").getAsString() : "");
        if (orderUser.find() && server.account(Long.parseLong(orderUser.group(1))) != null) {
            account = server.account(Long.parseLong(orderUser.group(1)));
        }
        long amount = product.get("amount").getAsLong();
        switch (product.get("currency").getAsString()) {
            case "diamonds":
                account.diamonds += amount;
                break;
            case "gDiamonds":
                account.gDiamonds += amount;
                break;
            default:
                break;
        }
        JsonObject reward = new JsonObject();
        reward.addProperty("productId", product.get("productId").getAsString());
        reward.addProperty("amount", amount);
        delivered.put(token, reward);
        JsonObject record = reward.deepCopy();
        record.addProperty("createTime", System.currentTimeMillis());
        records.computeIfAbsent(account.userId, id -> new ArrayList<>()).add(record);
        return server.ok(reward);
    }

    private MockResponse productInfo(GameServerStandIn.Call call) {
        JsonObject product = products.get(call.pathParams.get("productId"));
        return product == null ? server.envelope(UNKNOWN_PRODUCT, "unknown product", null) : server.ok(product);
    }

    private MockResponse money(GameServerStandIn.Call call) {
        GameServerStandIn.Account account = caller(call);
        JsonObject money = new JsonObject();
        money.addProperty("gDiamonds", account.gDiamonds);
        money.addProperty("diamonds", account.diamonds);
        money.addProperty("golds", account.golds);
        money.addProperty("gDiamondsProfit", 0);
        money.addProperty("money", 0);
        return server.ok(money);
    }

    private MockResponse records(GameServerStandIn.Call call) {
        List<JsonObject> all = records.getOrDefault(caller(call).userId, new ArrayList<>());
        int pageSize = Integer.parseInt(call.query("pageSize"));
        int from = Math.min(all.size(), Integer.parseInt(call.query("pageIndex")) * pageSize);
        JsonArray data = new JsonArray();
        for (JsonObject record : all.subList(from, Math.min(all.size(), from + pageSize))) {
            data.add(record);
        }
        JsonObject page = new JsonObject();
        page.add("data", data);
        page.addProperty("totalSize", all.size());
        return server.ok(page);
    }

    private MockResponse starCodeUser(GameServerStandIn.Call call) {
        JsonObject user = starCodes.get(call.pathParams.get("starCode"));
        return user == null ? server.envelope(UNKNOWN_STAR_CODE, "unknown star code", null) : server.ok(user);
    }

    private MockResponse adsConfig(GameServerStandIn.Call call) {
        JsonObject config = new JsonObject();
        config.addProperty("remainTime", ADS_REWARDS - adsRewardsTaken.getOrDefault(caller(call).userId, 0));
        config.addProperty("icon", "");
        config.addProperty("desc", "Watch an ad for " + ADS_REWARD_DIAMONDS + " diamonds");
        return server.ok(config);
    }

    private synchronized MockResponse adsReward(GameServerStandIn.Call call) {
        GameServerStandIn.Account account = caller(call);
        int taken = adsRewardsTaken.getOrDefault(account.userId, 0);
        if (taken >= ADS_REWARDS) {
            return server.envelope(NO_ADS_REWARD_LEFT, "no reward left today", null);
        }
        adsRewardsTaken.put(account.userId, taken + 1);
        account.diamonds += ADS_REWARD_DIAMONDS;
        return money(call);
    }

    private MockResponse payUserInfo(GameServerStandIn.Call call) {
        GameServerStandIn.Account other = server.account(Long.parseLong(call.pathParams.get("otherUserId")));
        if (other == null) {
            return server.envelope(UNKNOWN_USER, "user not found", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", other.userId);
        user.addProperty("name", "Player" + other.userId);
        user.addProperty("region", "");
        return server.ok(user);
    }
}
