package com.google.android.gms.common;

/** Test-only: sets what the Play services stand-in reports. */
public final class PlayServicesTestHooks {
    public static void setStatus(int status) {
        GoogleApiAvailability.status = status;
    }
}
