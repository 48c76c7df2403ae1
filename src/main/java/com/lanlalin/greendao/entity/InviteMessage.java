/*
 * Serializable invite holding the game and the inviting captain's display data. The constructor
 * fills those fields, while messageId and extra stay null until their setters are called.
 */
package com.lanlalin.greendao.entity;

import java.io.Serializable;

/**
 * An invite to play, as the app keeps it and hands it to the game.
 */
public class InviteMessage implements Serializable {
    private String messageId;
    private String gameName;
    private String gameType;
    private String picUrl;
    private String captainPicUrl;
    private String captainName;
    private String avatarFrame;
    private String colorfulNickName;
    private String gameVersion;
    private boolean isNewEngine;
    private boolean isUgc;
    private String extra;

    /**
     * Takes the same values, in the same order, as InvitePlayGameMessage's constructor, minus its
     * messageId, friendId and extra.
     */
    public InviteMessage(String gameName, String gameType, String picUrl, String captainPicUrl,
                         String captainName, String avatarFrame, String colorfulNickName,
                         String gameVersion, boolean isNewEngine, boolean isUgc) {
        this.gameName = gameName;
        this.gameType = gameType;
        this.picUrl = picUrl;
        this.captainPicUrl = captainPicUrl;
        this.captainName = captainName;
        this.avatarFrame = avatarFrame;
        this.colorfulNickName = colorfulNickName;
        this.gameVersion = gameVersion;
        this.isNewEngine = isNewEngine;
        this.isUgc = isUgc;
    }

    public String getMessageId() {
        return messageId;
    }

    /**
     * The id is not a constructor argument, so it is set only after construction.
     */
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getExtra() {
        return extra;
    }

    /**
     * Also set only after construction, so getExtra returns null until then.
     */
    public void setExtra(String extra) {
        this.extra = extra;
    }
}
