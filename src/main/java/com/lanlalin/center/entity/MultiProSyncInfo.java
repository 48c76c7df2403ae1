package com.lanlalin.center.entity;

/**
 * What the app's processes share through MultiProInfoSyncManager.
 */
public class MultiProSyncInfo {
}
