/*
 * Feature switches and settings for the app, typed as the response body of IUserApi.loadAppConfig
 * and held by AppInfoCenter. No field has an initialiser, so an unset boolean reads false,
 * activityVersionCode reads 0 and each object field reads null. The fields from isShowMoreGame
 * down have getters only, so code outside the class cannot change them and they keep whatever
 * value the object was built with.
 */
package com.lanlalin.indiegame.entity;

import com.lanlalin.center.abtest.ABTestConfiguration;

import java.util.List;

public class AppConfig {

    private boolean isShowThirdPart;
    private boolean isOpenUpdateSO;
    private boolean isOpenMorePay;
    private boolean isShowShare;
    private boolean isShowCampaign;
    private boolean isShowAds;
    private boolean isShowChest;
    private boolean isShowActivity;
    private boolean isOpenNewRecharge;
    private boolean isOpenRechargeForOther;
    private int activityVersionCode;
    private boolean isShowMoreGame;
    /**
     * The games whose home page shows "follow us", e.g. "g1042".
     */
    private List<String> showTiktok;
    private String campaignLogoUrl;
    /**
     * Null when the loaded config has none; AppInfoCenter.getAdsCdConfig then substitutes a shared
     * default, so reading through it needs no null check.
     */
    private AdsCdConfig adsCdConfig;
    /**
     * The A/B test configuration of this user, null when no A/B test runs.
     */
    private ABTestConfiguration abTestConfiguration;

    public boolean isShowThirdPart() {
        return isShowThirdPart;
    }

    public void setShowThirdPart(boolean showThirdPart) {
        isShowThirdPart = showThirdPart;
    }

    public boolean isOpenUpdateSO() {
        return isOpenUpdateSO;
    }

    public void setOpenUpdateSO(boolean openUpdateSO) {
        isOpenUpdateSO = openUpdateSO;
    }

    public boolean isOpenMorePay() {
        return isOpenMorePay;
    }

    public void setOpenMorePay(boolean openMorePay) {
        isOpenMorePay = openMorePay;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public void setShowShare(boolean showShare) {
        isShowShare = showShare;
    }

    public boolean isShowCampaign() {
        return isShowCampaign;
    }

    public void setShowCampaign(boolean showCampaign) {
        isShowCampaign = showCampaign;
    }

    public boolean isShowAds() {
        return isShowAds;
    }

    public void setShowAds(boolean showAds) {
        this.isShowAds = showAds;
    }

    public boolean isShowChest() {
        return isShowChest;
    }

    public void setShowChest(boolean showChest) {
        isShowChest = showChest;
    }

    public boolean isShowActivity() {
        return isShowActivity;
    }

    public void setShowActivity(boolean showActivity) {
        isShowActivity = showActivity;
    }

    public int getActivityVersionCode() {
        return activityVersionCode;
    }

    public void setActivityVersionCode(int activityVersionCode) {
        this.activityVersionCode = activityVersionCode;
    }

    /**
     * Unlike the flags above it, this one has no setter, so it cannot be switched locally after
     * loading.
     */
    public boolean isShowMoreGame() {
        return isShowMoreGame;
    }

    /**
     * Returns the held list itself, so a caller that changes the list changes this config; it is
     * null when the config carries no list.
     */
    public List<String> getShowTiktok() {
        return showTiktok;
    }

    public String getCampaignLogoUrl() {
        return campaignLogoUrl;
    }

    public AdsCdConfig getAdsCdConfig() {
        return adsCdConfig;
    }

    public ABTestConfiguration getAbTestConfiguration() {
        return abTestConfiguration;
    }

    public boolean isOpenNewRecharge() {
        return isOpenNewRecharge;
    }

    public void setOpenNewRecharge(boolean openNewRecharge) {
        isOpenNewRecharge = openNewRecharge;
    }

    public boolean isOpenRechargeForOther() {
        return isOpenRechargeForOther;
    }

    public void setOpenRechargeForOther(boolean openRechargeForOther) {
        isOpenRechargeForOther = openRechargeForOther;
    }
}
