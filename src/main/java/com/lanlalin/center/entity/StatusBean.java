package com.lanlalin.center.entity;

/**
 * A friend's online status, as the server lists it.
 */
public class StatusBean {
    private long userId;

    public long getUserId() {
        return userId;
    }
}
