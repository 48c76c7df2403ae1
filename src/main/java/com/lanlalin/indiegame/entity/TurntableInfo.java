package com.lanlalin.indiegame.entity;

import java.util.List;

/**
 * The ads turntable of a game for the user today: the spins left, the text to show (what the last
 * spin won, or, once no spin is left, that the turntable is done for today) and the rewards on it.
 */
public class TurntableInfo {
    private int remainCount;
    private String tip;
    private List<String> rewards;

    public int getRemainCount() {
        return remainCount;
    }

    public String getTip() {
        return tip;
    }

    public List<String> getRewards() {
        return rewards;
    }
}
