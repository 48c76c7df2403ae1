package com.lanlalin.googlepay.view.fragment.newrecharge;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Follows the recharge page: which user it recharges for, and whether a recharge made outside the
 * page (paid in another app or on the web) asks for the money to be refreshed when the page is
 * shown again.
 */
public class PendingRechargeTracker {
    private static final PendingRechargeTracker INSTANCE = new PendingRechargeTracker();

    private long userId;
    private boolean needRefresh;
    private Runnable onNeedRefresh;

    public static PendingRechargeTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Starts following a newly opened page. pendingOrderId names a recharge paid outside the page
     * that it was opened to wait for (null: none). onNeedRefresh runs whenever a refresh is asked.
     */
    public void init(Context context, @Nullable String pendingOrderId, Runnable onNeedRefresh) {
        this.onNeedRefresh = onNeedRefresh;
        setNeedRefresh(pendingOrderId != null);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
        if (needRefresh && onNeedRefresh != null) {
            onNeedRefresh.run();
        }
    }
}
