/*
 * Plain holder for a game author's fields, with a getter and a setter for each and no logic
 * between them.
 */
package com.lanlalin.greendao.entity;

/**
 * Who made a game.
 */
public class AuthorInfo {
    /**
     * headPic and nickName stay null until they are set, since nothing gives them a default.
     */
    private String headPic;
    private String nickName;
    /**
     * isTeam and isAddFriend are kept as ints, and their setters accept any value without checks.
     */
    private int isTeam;
    private long userId;
    private int isAddFriend;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getIsTeam() {
        return isTeam;
    }

    public void setIsTeam(int isTeam) {
        this.isTeam = isTeam;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getIsAddFriend() {
        return isAddFriend;
    }

    public void setIsAddFriend(int isAddFriend) {
        this.isAddFriend = isAddFriend;
    }
}
