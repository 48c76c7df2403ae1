// Stand-in for the ThinkingData analytics SDK's TDConfig: keeps the app id and receiver URL; sends nothing.
package cn.thinkingdata.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class TDConfig {
    private static final Map<String, TDConfig> INSTANCES = new HashMap<>();

    public final String appId;
    public final String serverUrl;
    public boolean mutiprocess;
    public TimeZone defaultTimeZone = TimeZone.getDefault();

    private TDConfig(String appId, String serverUrl) {
        this.appId = appId;
        this.serverUrl = serverUrl;
    }

    /** One config per app id, as the SDK keeps it. */
    public static synchronized TDConfig getInstance(Context context, String appId, String serverUrl) {
        TDConfig config = INSTANCES.get(appId);
        if (config == null) {
            config = new TDConfig(appId, serverUrl);
            INSTANCES.put(appId, config);
        }
        return config;
    }

    public void setMutiprocess(boolean mutiprocess) {
        this.mutiprocess = mutiprocess;
    }

    public void setDefaultTimeZone(TimeZone timeZone) {
        this.defaultTimeZone = timeZone;
    }
}
