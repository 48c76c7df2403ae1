package com.lanlalin.center.entity;

/**
 * One activity-centre event and the red points (e.g. rewards to take) it has for the user.
 */
public class ActivityRedPoint {
    private String eventId;
    private int num;

    public String getEventId() {
        return eventId;
    }

    public int getNum() {
        return num;
    }
}
