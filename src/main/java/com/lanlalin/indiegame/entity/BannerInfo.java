package com.lanlalin.indiegame.entity;

/**
 * One banner of the more-game dialog: its picture and title.
 */
public class BannerInfo {
    private String picUrl;
    private String title;

    public String getPicUrl() {
        return picUrl;
    }

    public String getTitle() {
        return title;
    }
}
