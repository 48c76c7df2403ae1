// Stand-in for the customer-support SDK behind IZendeskService: the support code comes from the user id.
package com.lanlalin.zendesk;

import android.content.Context;
import android.util.Log;

import com.lanlalin.center.entity.AccountCenter;
import com.lanlalin.center.router.moduleApi.IZendeskService;

public class ZendeskService implements IZendeskService {
    private volatile String uniqueCode;

    @Override
    public void getZendeskUniqueCode(Context context) {
        uniqueCode = "support-" + AccountCenter.newInstance().userId.get();
        Log.d("ZendeskService", "unique code " + uniqueCode);
    }

    /** Null until getZendeskUniqueCode has run. */
    public String getUniqueCode() {
        return uniqueCode;
    }
}
