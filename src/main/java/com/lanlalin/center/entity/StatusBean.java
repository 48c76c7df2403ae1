package com.lanlalin.center.entity;

/**
 * A friend's online status, as the server returns it.
 */
public class StatusBean {
    private Long userId;

    public Long getUserId() {
        return userId;
    }
}
