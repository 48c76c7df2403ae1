package com.lanlalin.center.entity;

/**
 * The creator behind a star code. An empty one (userId 0) means no code is added; disable is
 * non-zero for a code that may no longer be used.
 */
public class StarCodeUser {
    private long userId;
    private String nickName;
    private int disable;

    public long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public int getDisable() {
        return disable;
    }
}
