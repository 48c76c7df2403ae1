package com.tradplus.ads;

import android.content.Context;

import com.lanlalin.center.router.moduleApi.IRechargeService;

/**
 * The default body of IRechargeService.init, for implementations that keep it: the recharge
 * service needs no set-up.
 */
public final class f63 {
    private f63() {
    }

    public static void a(IRechargeService service, Context context) {
    }
}
