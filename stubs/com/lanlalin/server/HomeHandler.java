// Stand-in for the game server's home-page endpoints (game detail, ads turntable, dress, mails, friends, more-game banners, daily count), registered on GameServerStandIn.
package com.lanlalin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;

public final class HomeHandler {
    /** Spins of the ads turntable a user has a day. */
    public static final int TURNTABLE_SPINS = 3;
    /** Diamonds one spin wins. */
    public static final int TURNTABLE_PRIZE = 10;

    private final GameServerStandIn server;
    private final Map<Long, Integer> turntableSpins = new ConcurrentHashMap<>();
    private final Map<Long, List<JsonObject>> mails = new ConcurrentHashMap<>();

    private HomeHandler(GameServerStandIn server) {
        this.server = server;
    }

    public static void register(GameServerStandIn server) {
        HomeHandler home = new HomeHandler(server);
        JsonArray followUsGames = new JsonArray();
        followUsGames.add("g1042");
        server.appConfig().add("showTiktok", followUsGames);
        server.appConfig().addProperty("isShowMoreGame", true);
        server.route("GET", "/game/api/v1/games/{gameId}", home::game);
        server.route("GET", "/game/api/v1/games/{gameId}/turntable", call -> home.turntable(call, false));
        server.route("POST", "/game/api/v1/games/{gameId}/turntable", call -> home.turntable(call, true));
        server.route("GET", "/decoration/api/v1/decorations/using", call -> {
            JsonObject dress = new JsonObject();
            dress.addProperty("1", "clothes/hair_01.zip");
            dress.addProperty("2", "clothes/shirt_03.zip");
            return server.ok(dress);
        });
        server.route("GET", "/mail/api/v1/mails", call -> server.ok(home.mails(call)));
        server.route("PUT", "/mail/api/v1/mails/{mailId}/receive", home::receiveMail);
        server.route("DELETE", "/mail/api/v1/mails/{mailId}", call -> {
            home.mails(call).removeIf(mail -> mail.get("id").getAsString().equals(call.pathParams.get("mailId")));
            return server.ok(null);
        });
        server.route("GET", "/friend/api/v1/friends", call -> {
            JsonArray friends = new JsonArray();
            friends.add(friend(20001, "Steve", 1));
            friends.add(friend(20002, "Alex", 0));
            return server.ok(friends);
        });
        server.route("GET", "/config/files/indiegame-moregame_introduction", call -> {
            JsonArray banners = new JsonArray();
            banners.add(banner("Sky Royale"));
            banners.add(banner("Bed War"));
            return server.ok(banners);
        });
        server.route("POST", "/user/api/v1/user/mac/id", call -> server.ok(null));
    }

    private MockResponse game(GameServerStandIn.Call call) {
        JsonObject game = new JsonObject();
        game.addProperty("gameId", call.pathParams.get("gameId"));
        game.addProperty("gameTitle", "Sky Wars");
        game.addProperty("turntableStatus", 1);
        game.addProperty("turntableRemainCount", TURNTABLE_SPINS);
        return server.ok(game);
    }

    /** The user's turntable today; a spin takes one spin left and pays the prize, none left refuses. */
    private MockResponse turntable(GameServerStandIn.Call call, boolean spin) {
        GameServerStandIn.Account account = server.account(Long.parseLong(call.header("userId")));
        int left = turntableSpins.getOrDefault(account.userId, TURNTABLE_SPINS);
        String tip = left == 0 ? "Come back tomorrow for more spins" : "";
        if (spin) {
            if (left == 0) {
                return server.envelope(2, "no spins left", null);
            }
            turntableSpins.put(account.userId, --left);
            account.diamonds += TURNTABLE_PRIZE;
            tip = "You won " + TURNTABLE_PRIZE + " diamonds";
        }
        JsonObject info = new JsonObject();
        info.addProperty("remainCount", left);
        info.addProperty("tip", tip);
        JsonArray rewards = new JsonArray();
        rewards.add(TURNTABLE_PRIZE + " diamonds");
        info.add("rewards", rewards);
        return server.ok(info);
    }

    /** A new user finds a welcome mail with diamonds and an invitation to a game. */
    private List<JsonObject> mails(GameServerStandIn.Call call) {
        return mails.computeIfAbsent(Long.parseLong(call.header("userId")), id -> {
            List<JsonObject> list = new ArrayList<>();
            JsonObject welcome = mail(1, "Welcome", "Thanks for playing! Here are some diamonds.", null);
            JsonArray attachments = new JsonArray();
            JsonObject diamonds = new JsonObject();
            diamonds.addProperty("name", "diamonds");
            diamonds.addProperty("count", 100);
            attachments.add(diamonds);
            welcome.add("attachments", attachments);
            list.add(welcome);
            list.add(mail(2, "Sky Royale is open", "Join the new season now.", "g1027"));
            return list;
        });
    }

    private MockResponse receiveMail(GameServerStandIn.Call call) {
        GameServerStandIn.Account account = server.account(Long.parseLong(call.header("userId")));
        for (JsonObject mail : mails(call)) {
            if (mail.get("id").getAsString().equals(call.pathParams.get("mailId")) && !mail.get("received").getAsBoolean()
                    && mail.has("attachments")) {
                mail.addProperty("received", true);
                for (int i = 0; i < mail.getAsJsonArray("attachments").size(); i++) {
                    account.diamonds += mail.getAsJsonArray("attachments").get(i).getAsJsonObject().get("count").getAsLong();
                }
                return server.ok(null);
            }
        }
        return server.envelope(2, "nothing to receive", null);
    }

    private static JsonObject mail(long id, String title, String content, String gameId) {
        JsonObject mail = new JsonObject();
        mail.addProperty("id", id);
        mail.addProperty("title", title);
        mail.addProperty("content", content);
        mail.addProperty("gameId", gameId);
        mail.addProperty("read", false);
        mail.addProperty("received", false);
        return mail;
    }

    private static JsonObject friend(long userId, String nickName, int status) {
        JsonObject friend = new JsonObject();
        friend.addProperty("userId", userId);
        friend.addProperty("nickName", nickName);
        friend.addProperty("status", status);
        return friend;
    }

    private static JsonObject banner(String title) {
        JsonObject banner = new JsonObject();
        banner.addProperty("picUrl", "");
        banner.addProperty("title", title);
        return banner;
    }
}
