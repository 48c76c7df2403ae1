package com.lanlalin.center.entity;

import androidx.databinding.ObservableField;

/**
 * The user's tribe (clan), if the user has one.
 */
public class TribeCenter {
    private static TribeCenter tribeCenter;

    public final ObservableField<Long> tribeClanId = new ObservableField<>(0L);
    public final ObservableField<String> tribeName = new ObservableField<>();
    public final ObservableField<String> tribeHead = new ObservableField<>();

    /**
     * Despite its name, this returns the same instance on every call after the first.
     */
    public static synchronized TribeCenter newInstance() {
        if (tribeCenter == null) {
            tribeCenter = new TribeCenter();
        }
        return tribeCenter;
    }

    public boolean hasTribe() {
        Long clanId = tribeClanId.get();
        return clanId != null && clanId > 0;
    }
}
