package com.tradplus.ads;

import android.content.Context;

import androidx.databinding.ObservableField;

import com.lanlalin.center.entity.StarCodeUser;

/**
 * The star-code part of the recharge page: follows the creator whose code is added (an empty
 * StarCodeUser while none is).
 */
public class StarCodeAdapter {
    private final ObservableField<StarCodeUser> starCodeUser;

    public StarCodeAdapter(Context context, ObservableField<StarCodeUser> starCodeUser) {
        this.starCodeUser = starCodeUser;
    }
}
