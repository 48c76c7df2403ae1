/*
 * Immutable chat message for an invite to play. Every field is set once by the constructor and
 * only read afterwards. It carries the same game and captain data as InviteMessage, plus the
 * message id, the inviting friend's id and the extra string, which InviteMessage gets only through
 * setters.
 */
package com.lanlalin.imchat.message.entity;

/**
 * A chat message from a friend who invites the user into the game he is playing.
 */
public class InvitePlayGameMessage {
    private String messageId;
    /**
     * Primitive long, so it cannot be null, unlike Friend's boxed userId.
     */
    private long friendId;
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
     * The ten game and captain arguments run in InviteMessage's constructor order. They sit
     * between messageId and friendId at the front and extra at the end, so adjacent String
     * arguments can be swapped unnoticed.
     */
    public InvitePlayGameMessage(String messageId, long friendId, String gameName, String gameType,
                                 String picUrl, String captainPicUrl, String captainName,
                                 String avatarFrame, String colorfulNickName, String gameVersion,
                                 boolean isNewEngine, boolean isUgc, String extra) {
        this.messageId = messageId;
        this.friendId = friendId;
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
        // Unlike InviteMessage, extra is fixed here at construction.
        this.extra = extra;
    }

    public String getMessageId() {
        return messageId;
    }

    public long getFriendId() {
        return friendId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameType() {
        return gameType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getCaptainPicUrl() {
        return captainPicUrl;
    }

    public String getCaptainName() {
        return captainName;
    }

    public String getAvatarFrame() {
        return avatarFrame;
    }

    public String getColorfulNickName() {
        return colorfulNickName;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    /**
     * Boolean accessors drop the "get" and keep the field names.
     */
    public boolean isNewEngine() {
        return isNewEngine;
    }

    public boolean isUgc() {
        return isUgc;
    }

    public String getExtra() {
        return extra;
    }
}
