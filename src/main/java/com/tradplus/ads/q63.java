package com.tradplus.ads;

import android.app.Activity;
import android.content.Intent;

import com.lanlalin.center.router.moduleApi.IGooglePlayPayService;

/**
 * The default body of IGooglePlayPayService.onActivityResult, for implementations that keep it:
 * billing results arrive through the purchases listener, so there is nothing to do.
 */
public final class q63 {
    private q63() {
    }

    public static void a(IGooglePlayPayService service, Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
