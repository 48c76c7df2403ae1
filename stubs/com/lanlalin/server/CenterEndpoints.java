// Stand-in for the game server's center endpoints (item preview pictures, the latest app version, activity-centre red points), kept on the game-server stand-in.
package com.lanlalin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Serves the preview pictures it holds (one, decoration 2001, from the start), the version that
 * checkAppVersion reports, and each user's red points per activity-centre event.
 */
public class CenterEndpoints {
    public static final int NO_PREVIEW = 2001;

    private final GameServerStandIn server;
    /** "type/id" -> the picture's bytes. */
    private final Map<String, byte[]> previews = new ConcurrentHashMap<>();
    private final JsonObject latestVersion = new JsonObject();
    /** userId -> (eventId -> red points). */
    private final Map<Long, Map<String, Integer>> redPoints = new ConcurrentHashMap<>();

    private CenterEndpoints(GameServerStandIn server) {
        this.server = server;
        putPreview("decoration", "2001", solidBmp(64, 64, 0x26A69A));
        latestVersion.addProperty("versionName", "1.1.0");
        latestVersion.addProperty("content", "New maps and fixes.");
    }

    /** Adds the center endpoints to the game-server stand-in. */
    public static CenterEndpoints register(GameServerStandIn server) {
        CenterEndpoints center = new CenterEndpoints(server);
        server.route("GET", "/decoration/api/v1/decorations/preview", center::preview);
        server.route("GET", "/decoration/pics/{type}/{id}", center::picture);
        server.route("GET", "/config/api/v1/app/latest-version", call -> server.ok(center.latestVersion));
        server.route("GET", "/activity/api/v1/activities/red-points", center::redPoints);
        return center;
    }

    public void putPreview(String type, String id, byte[] picture) {
        previews.put(type + "/" + id, picture);
    }

    /** The version that checkAppVersion reports; change it to report another. */
    public JsonObject latestVersion() {
        return latestVersion;
    }

    public void putRedPoint(long userId, String eventId, int num) {
        redPoints.computeIfAbsent(userId, id -> new ConcurrentHashMap<>()).put(eventId, num);
    }

    /** The URL of the item's picture, or NO_PREVIEW for an item without one. */
    private MockResponse preview(GameServerStandIn.Call call) {
        String type = call.query("type");
        String id = call.query("id");
        if (!previews.containsKey(type + "/" + id)) {
            return server.envelope(NO_PREVIEW, "no preview picture", null);
        }
        JsonObject pic = new JsonObject();
        pic.addProperty("previewPic", call.request.getRequestUrl().newBuilder().encodedPath("/decoration/pics")
                .addPathSegment(type).addPathSegment(id).query(null).build().toString());
        return server.ok(pic);
    }

    private MockResponse picture(GameServerStandIn.Call call) {
        byte[] picture = previews.get(call.pathParams.get("type") + "/" + call.pathParams.get("id"));
        if (picture == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setHeader("Content-Type", "image/bmp").setBody(new Buffer().write(picture));
    }

    /** The signed-in user's red points; a request without a user gets HTTP 401. */
    private MockResponse redPoints(GameServerStandIn.Call call) {
        String userId = call.header("userId");
        if (userId == null) {
            return new MockResponse().setResponseCode(401);
        }
        JsonArray events = new JsonArray();
        for (Map.Entry<String, Integer> entry : redPoints.getOrDefault(Long.parseLong(userId), Map.of()).entrySet()) {
            JsonObject event = new JsonObject();
            event.addProperty("eventId", entry.getKey());
            event.addProperty("num", entry.getValue());
            events.add(event);
        }
        return server.ok(events);
    }

    /** A picture of one colour, as a 24-bit BMP (rows bottom-up, each padded to 4 bytes). */
    private static byte[] solidBmp(int width, int height, int rgb) {
        int row = (width * 3 + 3) & ~3;
        ByteBuffer bmp = ByteBuffer.allocate(54 + row * height).order(ByteOrder.LITTLE_ENDIAN);
        bmp.put((byte) 'B').put((byte) 'M').putInt(bmp.capacity()).putInt(0).putInt(54)
                .putInt(40).putInt(width).putInt(height).putShort((short) 1).putShort((short) 24)
                .putInt(0).putInt(row * height).putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                bmp.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
            }
            bmp.position(bmp.position() + row - width * 3);
        }
        return bmp.array();
    }
}
