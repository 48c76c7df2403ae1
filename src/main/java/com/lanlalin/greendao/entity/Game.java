/*
 * Mutable holder for one game: its id, title, cover, detail text, banner pictures and author, plus
 * the turntable state. isNewEngine and isUgc are int flags here, while InvitePlayGameMessage
 * carries the same two facts as booleans. The two turntable fields have getters but no setters, so
 * nothing in this class changes them.
 */
package com.lanlalin.greendao.entity;

import java.util.List;

/**
 * A game as the app stores and shows it.
 */
public class Game {
    private String gameId;
    private int isNewEngine;
    private int isUgc;
    private String gameTitle;
    private String gameCoverPic;
    private String gameDetail;
    /**
     * The setter stores the caller's list and the getter returns that same list, so a change made
     * through either is seen by both.
     */
    private List<String> bannerPic;
    private AuthorInfo authorInfo;
    private int turntableStatus;
    private int turntableRemainCount;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public int getIsNewEngine() {
        return isNewEngine;
    }

    public void setIsNewEngine(int isNewEngine) {
        this.isNewEngine = isNewEngine;
    }

    public int getIsUgc() {
        return isUgc;
    }

    public void setIsUgc(int isUgc) {
        this.isUgc = isUgc;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public void setGameTitle(String gameTitle) {
        this.gameTitle = gameTitle;
    }

    public String getGameCoverPic() {
        return gameCoverPic;
    }

    public void setGameCoverPic(String gameCoverPic) {
        this.gameCoverPic = gameCoverPic;
    }

    public String getGameDetail() {
        return gameDetail;
    }

    public void setGameDetail(String gameDetail) {
        this.gameDetail = gameDetail;
    }

    public List<String> getBannerPic() {
        return bannerPic;
    }

    public void setBannerPic(List<String> bannerPic) {
        this.bannerPic = bannerPic;
    }

    public AuthorInfo getAuthorInfo() {
        return authorInfo;
    }

    public void setAuthorInfo(AuthorInfo authorInfo) {
        this.authorInfo = authorInfo;
    }

    /**
     * 1 when the game has the ads turntable open.
     */
    public int getTurntableStatus() {
        // Read by callers that compare it with 1.
        return turntableStatus;
    }

    /**
     * The turntable's spins a day; -1 for no limit.
     */
    public int getTurntableRemainCount() {
        // Callers must treat -1 apart from a real count.
        return turntableRemainCount;
    }
}
