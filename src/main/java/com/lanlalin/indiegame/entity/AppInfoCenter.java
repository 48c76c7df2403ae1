/*
 * Process-wide holder for start-up results: the loaded AppConfig, the resource check, the latest
 * version and the framework auth token with its success flag. One instance is made on the first
 * request and shared after that, and its fields stay null or false until start-up code stores
 * them.
 */
package com.lanlalin.indiegame.entity;

import com.lanlalin.center.entity.LatestVersion;

public class AppInfoCenter {

    private static final AdsCdConfig DEFAULT_ADS_CD_CONFIG = new AdsCdConfig();
    private static AppInfoCenter appInfoCenter;
    private AppConfig appConfig;
    private ResCheckEntity resCheckEntity;
    private LatestVersion latestVersion;
    private boolean authTokenSuccess;
    /**
     * The game framework's token for the signed-in account, null until the start-up has got one.
     */
    private String authToken;

    private AppInfoCenter() {

    }

    /**
     * Despite its name, creates the instance only on the first call and returns that same object
     * on every later one.
     */
    public static AppInfoCenter newInstance() {
        if (appInfoCenter == null) {
            appInfoCenter = new AppInfoCenter();
        }
        return appInfoCenter;
    }

    public AppConfig getAppConfig() {
        return appConfig;
    }

    public void setAppConfig(AppConfig appConfig) {
        this.appConfig = appConfig;
    }

    public ResCheckEntity getResCheckEntity() {
        return resCheckEntity;
    }

    public void setResCheckEntity(ResCheckEntity resCheckEntity) {
        this.resCheckEntity = resCheckEntity;
    }

    public LatestVersion getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(LatestVersion latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isAuthTokenSuccess() {
        return authTokenSuccess;
    }

    public void setAuthTokenSuccess(boolean authTokenSuccess) {
        this.authTokenSuccess = authTokenSuccess;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    /**
     * The ads cool-downs of the loaded config, or the default ones while the config has none.
     */
    public AdsCdConfig getAdsCdConfig() {
        // Two-step fallback: a null appConfig and a config whose adsCdConfig is null both yield
        // DEFAULT_ADS_CD_CONFIG, one shared object, so callers should not modify what they get.
        AdsCdConfig adsCdConfig = appConfig != null ? appConfig.getAdsCdConfig() : null;
        return adsCdConfig != null ? adsCdConfig : DEFAULT_ADS_CD_CONFIG;
    }
}
