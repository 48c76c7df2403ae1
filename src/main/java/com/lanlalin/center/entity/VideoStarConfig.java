package com.lanlalin.center.entity;

/**
 * The star-code programme: the share of a recharge that goes to the creator.
 */
public class VideoStarConfig {
    private double rate;

    public double getRate() {
        return rate;
    }
}
