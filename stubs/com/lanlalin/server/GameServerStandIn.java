// Stand-in for the game's server (config, account, file, server-time and event-report endpoints): an HTTP server on loopback answering from state it keeps.
package com.lanlalin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ByteString;

/**
 * Answers the app's calls in the server's envelope {code, message, data}. Each endpoint is one
 * handler, added with {@link #route} under the same path template as the API interface declares
 * ({name} matches one path segment); later endpoints are added the same way.
 * <p>
 * A request that carries the headers userId and Access-Token is answered with HTTP 401 unless the
 * token is that account's, before any handler runs.
 */
public class GameServerStandIn {
    public static final int SUCCESS_CODE = 1;

    public interface Handler {
        MockResponse handle(Call call);
    }

    /** One request, with its path parameters by name. */
    public static final class Call {
        public final RecordedRequest request;
        public final Map<String, String> pathParams;
        private final byte[] body;

        Call(RecordedRequest request, Map<String, String> pathParams) {
            this.request = request;
            this.pathParams = pathParams;
            this.body = request.getBody().readByteArray();
        }

        public String header(String name) {
            return request.getHeader(name);
        }

        public String query(String name) {
            return request.getRequestUrl().queryParameter(name);
        }

        public JsonObject json() {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }

        /** The content of the first part of a multipart body. */
        public byte[] firstPart() {
            String contentType = header("Content-Type");
            String boundary = contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
            ByteString all = ByteString.of(body);
            int start = all.indexOf(ByteString.encodeUtf8("\r\n\r\n"), all.indexOf(ByteString.encodeUtf8("--" + boundary))) + 4;
            int end = all.indexOf(ByteString.encodeUtf8("\r\n--" + boundary), start);
            return all.substring(start, end).toByteArray();
        }
    }

    /** An account made by a visitor sign-in. */
    public static final class Account {
        public final long userId;
        public final String deviceId;
        public final String accessToken = UUID.randomUUID().toString();
        public volatile String authToken;
        public long golds;
        public long diamonds;
        public long gDiamonds;
        public volatile String nickName;
        public int sex;
        public int vip;

        Account(long userId, String deviceId) {
            this.userId = userId;
            this.deviceId = deviceId;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String template, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher matcher = Pattern.compile("\\{([^}]+)}").matcher(template);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (matcher.find()) {
                regex.append(Pattern.quote(template.substring(last, matcher.start()))).append("([^/]+)");
                names.add(matcher.group(1));
                last = matcher.end();
            }
            regex.append(Pattern.quote(template.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final Gson gson = new Gson();
    private final MockWebServer server = new MockWebServer();
    private final List<Route> routes = new CopyOnWriteArrayList<>();
    private final AtomicLong nextUserId = new AtomicLong(10001);
    private final Map<Long, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Account> accountsByDevice = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final JsonObject appConfig = new JsonObject();
    private final Map<String, String> reportApps = new ConcurrentHashMap<>();
    /** Every event the report endpoint accepted, in order. */
    public final List<JsonObject> reportedEvents = new CopyOnWriteArrayList<>();
    /** How far the server's clock runs ahead of this machine's, in milliseconds. */
    public volatile long clockOffsetMillis;
    public final CenterEndpoints center = CenterEndpoints.register(this);

    public GameServerStandIn() {
        appConfig.addProperty("isShowAds", true);
        appConfig.addProperty("isShowCampaign", true);
        appConfig.addProperty("isShowActivity", true);
        appConfig.addProperty("activityVersionCode", 1);
        JsonObject abTest = new JsonObject();
        abTest.addProperty("reportSceneMix", "home_b");
        appConfig.add("abTestConfiguration", abTest);

        route("GET", "/config/files/indiegame-config", call -> ok(appConfig));
        route("POST", "/user/api/v1/visitor", this::visitor);
        route("GET", "/user/api/v1/app/auth-token", this::authToken);
        route("POST", "/user/api/v1/user/details/info", this::userInfo);
        route("POST", "/user/api/{version}/directory/file", this::uploadFile);
        route("GET", "/files/{directory}/{fileName}", this::download);
        route("GET", "/api/server-time", call -> ok(System.currentTimeMillis() + clockOffsetMillis));
        route("POST", "/api/report/events", this::reportEvents);
        HomeHandler.register(this);
        PayEndpoints.register(this);
        AppStartEndpoints.register(this);
    }

    /** Starts on loopback and returns the base URL to point the app at. */
    public String start() throws IOException {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return answer(request);
                } catch (RuntimeException e) {
                    // a request without the headers, parameters or body that its endpoint reads
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        return server.url("/").toString();
    }

    public void shutdown() throws IOException {
        server.shutdown();
    }

    public void route(String method, String pathTemplate, Handler handler) {
        routes.add(new Route(method, pathTemplate, handler));
    }

    /** The config that loadAppConfig returns; change it to serve another. */
    public JsonObject appConfig() {
        return appConfig;
    }

    /** Lets an app report events: its requests are signed with this secret. */
    public void reportApp(String appId, String secret) {
        reportApps.put(appId, secret);
    }

    /** A new account, made for the given device. */
    public Account newAccount(String deviceId) {
        Account created = new Account(nextUserId.getAndIncrement(), deviceId);
        accounts.put(created.userId, created);
        return created;
    }

    public Account account(long userId) {
        return accounts.get(userId);
    }

    public MockResponse ok(Object data) {
        return envelope(SUCCESS_CODE, "success", data);
    }

    public MockResponse envelope(int code, String message, Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        json.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        return new MockResponse().setHeader("Content-Type", "application/json").setBody(json.toString());
    }

    private MockResponse answer(RecordedRequest request) {
        String token = request.getHeader("Access-Token");
        String userId = request.getHeader("userId");
        if (token != null && userId != null) {
            Account account = accounts.get(Long.parseLong(userId));
            if (account == null || !account.accessToken.equals(token)) {
                return new MockResponse().setResponseCode(401);
            }
        }
        HttpUrl url = request.getRequestUrl();
        for (Route route : routes) {
            Matcher matcher = route.pattern.matcher(url.encodedPath());
            if (route.method.equals(request.getMethod()) && matcher.matches()) {
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < route.names.size(); i++) {
                    params.put(route.names.get(i), decode(matcher.group(i + 1)));
                }
                return route.handler.handle(new Call(request, params));
            }
        }
        return new MockResponse().setResponseCode(404);
    }

    private static String decode(String segment) {
        try {
            return URLDecoder.decode(segment.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** One account per device: a device that signs in again gets its account back. */
    private MockResponse visitor(Call call) {
        String deviceId = call.json().has("deviceId") ? call.json().get("deviceId").getAsString() : UUID.randomUUID().toString();
        Account account = accountsByDevice.computeIfAbsent(deviceId, id -> {
            Account created = new Account(nextUserId.getAndIncrement(), id);
            accounts.put(created.userId, created);
            return created;
        });
        JsonObject visitor = new JsonObject();
        visitor.addProperty("userId", account.userId);
        visitor.addProperty("accessToken", account.accessToken);
        return ok(visitor);
    }

    /** Issues a new framework token to an account asking from its own device; others get 401. */
    private MockResponse authToken(Call call) {
        String userId = call.header("bmg-user-id");
        Account account = userId == null ? null : accounts.get(Long.parseLong(userId));
        if (account == null || !account.deviceId.equals(call.header("bmg-device-id"))) {
            return new MockResponse().setResponseCode(401);
        }
        account.authToken = UUID.randomUUID().toString();
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", account.authToken);
        return ok(token);
    }

    private MockResponse userInfo(Call call) {
        Account account = accounts.get(Long.parseLong(call.header("userId")));
        JsonObject user = new JsonObject();
        user.addProperty("golds", account.golds);
        user.addProperty("diamonds", account.diamonds);
        user.addProperty("gDiamonds", account.gDiamonds);
        user.addProperty("nickName", account.nickName);
        user.addProperty("sex", account.sex);
        user.addProperty("vip", account.vip);
        return ok(user);
    }

    /** Keeps the file and answers the URL it can be downloaded from. */
    private MockResponse uploadFile(Call call) {
        String path = call.query("directory") + "/" + call.query("fileName");
        files.put(path, call.firstPart());
        return ok(server.url("/files/").newBuilder()
                .addPathSegment(call.query("directory")).addPathSegment(call.query("fileName")).build().toString());
    }

    /**
     * Keeps a JSON array of events signed with x-di-sign = SHA-1 hex of app id + x-di-timestamp +
     * the app's secret; an unknown app or a wrong signature is refused with code 2.
     */
    private MockResponse reportEvents(Call call) {
        String secret = reportApps.get(String.valueOf(call.header("x-di-appid")));
        String timestamp = call.header("x-di-timestamp");
        if (secret == null || timestamp == null
                || !sha1(call.header("x-di-appid") + timestamp + secret).equals(call.header("x-di-sign"))) {
            return envelope(2, "sign error", null);
        }
        JsonArray events = JsonParser.parseString(new String(call.body, StandardCharsets.UTF_8)).getAsJsonArray();
        for (JsonElement event : events) {
            reportedEvents.add(event.getAsJsonObject());
        }
        return ok(events.size());
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private MockResponse download(Call call) {
        byte[] content = files.get(call.pathParams.get("directory") + "/" + call.pathParams.get("fileName"));
        if (content == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(new Buffer().write(content));
    }
}
