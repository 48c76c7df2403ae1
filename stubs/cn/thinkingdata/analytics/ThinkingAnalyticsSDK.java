// Stand-in for the ThinkingData analytics SDK instance: keeps what it is given (super and user properties,
// tracked events, login id) for a reader to see; sends nothing anywhere.
package cn.thinkingdata.analytics;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ThinkingAnalyticsSDK {
    public enum AutoTrackEventType { APP_INSTALL, APP_START, APP_END, APP_VIEW_SCREEN }

    private static final Map<TDConfig, ThinkingAnalyticsSDK> INSTANCES = new HashMap<>();

    public final TDConfig config;
    public final List<AutoTrackEventType> autoTrackEvents = new ArrayList<>();
    /** Each tracked event: "#event_name", "#time" (millis), "#account_id" (the login id) and "properties". */
    public final List<JSONObject> trackedEvents = Collections.synchronizedList(new ArrayList<>());
    public final JSONObject superProperties = new JSONObject();
    public final JSONObject userProperties = new JSONObject();
    public volatile String loginId;

    private ThinkingAnalyticsSDK(TDConfig config) {
        this.config = config;
    }

    public static synchronized ThinkingAnalyticsSDK sharedInstance(TDConfig config) {
        if (config == null) {
            return null;
        }
        ThinkingAnalyticsSDK instance = INSTANCES.get(config);
        if (instance == null) {
            instance = new ThinkingAnalyticsSDK(config);
            INSTANCES.put(config, instance);
        }
        return instance;
    }

    /**
     * This only records the requested types. The ThinkingData SDK would then send app install,
     * start, end and view events by itself, which nothing here does.
     */
    public void enableAutoTrack(List<AutoTrackEventType> types) {
        autoTrackEvents.addAll(types);
    }

    /** The SDK works only with an app id. */
    public boolean isEnabled() {
        return config.appId != null && !config.appId.isEmpty();
    }

    public synchronized void clearSuperProperties() {
        List<String> keys = new ArrayList<>();
        superProperties.keys().forEachRemaining(keys::add);
        for (String key : keys) {
            superProperties.remove(key);
        }
    }

    public synchronized void setSuperProperties(JSONObject properties) {
        copy(properties, superProperties);
    }

    /** An event carries the super properties, overridden by its own. */
    public synchronized void track(String eventName, JSONObject properties, Date time) {
        // The event is kept in trackedEvents instead of being queued for upload to
        // config.serverUrl, as the SDK does.
        JSONObject event = new JSONObject();
        JSONObject all = new JSONObject();
        copy(superProperties, all);
        copy(properties, all);
        try {
            event.put("#event_name", eventName);
            event.put("#time", time.getTime());
            event.put("#account_id", loginId);
            event.put("properties", all);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        trackedEvents.add(event);
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    /**
     * The properties are merged into userProperties, where the SDK would send a user_set record.
     */
    synchronized void userSet(JSONObject properties) {
        copy(properties, userProperties);
    }

    private static void copy(JSONObject from, JSONObject to) {
        if (from == null) {
            return;
        }
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                to.put(key, from.get(key));
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
        }
    }
}
