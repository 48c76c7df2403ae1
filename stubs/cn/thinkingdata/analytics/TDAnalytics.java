// Stand-in for the ThinkingData analytics SDK's TDAnalytics: user properties go to the default instance; sends nothing.
package cn.thinkingdata.analytics;

import org.json.JSONObject;

public class TDAnalytics {
    private static TDConfig defaultConfig;

    public static void init(TDConfig config) {
        defaultConfig = config;
    }

    public static void userSet(JSONObject properties) {
        ThinkingAnalyticsSDK instance = ThinkingAnalyticsSDK.sharedInstance(defaultConfig);
        if (instance != null) {
            instance.userSet(properties);
        }
    }
}
