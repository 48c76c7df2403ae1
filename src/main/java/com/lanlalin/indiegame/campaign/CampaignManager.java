package com.lanlalin.indiegame.campaign;

import android.app.Activity;

import androidx.databinding.ObservableField;

import com.lanlalin.indiegame.entity.AppConfig;
import com.lanlalin.indiegame.entity.AppInfoCenter;
import com.lanlalin.indiegame.web.HomeRequest;

/**
 * The campaign entry of the home page, as the app config sets it: whether it shows, and its logo.
 */
public class CampaignManager {
    private static CampaignManager instance;

    public static synchronized CampaignManager getInstance() {
        if (instance == null) {
            instance = new CampaignManager();
        }
        return instance;
    }

    public void checkShowCampaign(Activity activity, ObservableField<Boolean> isShowCampaign) {
        AppConfig config = AppInfoCenter.newInstance().getAppConfig();
        isShowCampaign.set(config != null && config.isShowCampaign());
    }

    /**
     * The logo of the config loaded so far.
     */
    public void loadLogoUrl(Activity activity, ObservableField<String> logoUrl) {
        AppConfig config = AppInfoCenter.newInstance().getAppConfig();
        if (config != null && config.getCampaignLogoUrl() != null) {
            logoUrl.set(config.getCampaignLogoUrl());
        }
    }

    /**
     * Loads the config again, so a campaign started since shows its logo.
     */
    public void refreshLogoUrl(Activity activity, ObservableField<String> logoUrl) {
        HomeRequest.call(HomeRequest.userApi().loadAppConfig(), config -> {
            AppInfoCenter.newInstance().setAppConfig(config);
            loadLogoUrl(activity, logoUrl);
        });
    }
}
