package com.lanlalin.center.entity;

/**
 * The newest app version as the server reports it. Its fields come with the code that reads them.
 */
public class LatestVersion {
    /** Shown by CheckAppVersionDialog: the version's name and what it brings. */
    private String versionName;
    private String content;

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }
}
