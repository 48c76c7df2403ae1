package com.lanlalin.file.entity;

/**
 * One merge: the patch zip fromZip goes into toZip; gameId names the game whose resources they hold.
 */
public class MergeZipInfo {
    private final String toZip;
    private final String fromZip;
    private final String gameId;

    public MergeZipInfo(String toZip, String fromZip, String gameId) {
        this.toZip = toZip;
        this.fromZip = fromZip;
        this.gameId = gameId;
    }

    public String getToZip() {
        return toZip;
    }

    public String getFromZip() {
        return fromZip;
    }

    public String getGameId() {
        return gameId;
    }
}
