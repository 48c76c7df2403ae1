/*
 * Holds the signed-in user's tribe in observable fields on one lazily created, process-wide
 * instance. Data-bound views therefore see a change wherever it is set.
 */
package com.lanlalin.center.entity;

import androidx.databinding.ObservableField;

/**
 * The signed-in user's tribe (clan), shared by every page.
 */
public class TribeCenter {
    private static TribeCenter instance;

    public final ObservableField<Long> tribeClanId = new ObservableField<>();
    public final ObservableField<String> tribeName = new ObservableField<>();
    public final ObservableField<String> tribeHead = new ObservableField<>();

    /**
     * Synchronized so that racing first calls build only one instance. Every later call returns
     * that same instance.
     */
    public static synchronized TribeCenter newInstance() {
        if (instance == null) {
            instance = new TribeCenter();
        }
        return instance;
    }

    public boolean hasTribe() {
        Long clanId = tribeClanId.get();
        // An unset id and an id of 0 or below both mean no tribe.
        return clanId != null && clanId > 0;
    }
}
