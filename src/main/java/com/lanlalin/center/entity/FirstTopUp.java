package com.lanlalin.center.entity;

/**
 * Whether the user may still take the first top-up bonus.
 */
public class FirstTopUp {
    private boolean available;

    public boolean isAvailable() {
        return available;
    }
}
