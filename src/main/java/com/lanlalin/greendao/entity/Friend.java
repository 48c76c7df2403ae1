/*
 * Plain mutable holder for one friend-list entry: the friend's id, nickname, picture URL and an
 * int status, each with a getter and setter.
 */
package com.lanlalin.greendao.entity;

/**
 * An entry of the friend list.
 */
public class Friend {
    /**
     * Boxed Long, so it reads null until set, and unboxing it to a long then throws
     * NullPointerException.
     */
    private Long userId;
    private String nickName;
    private String picUrl;
    private int status;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
