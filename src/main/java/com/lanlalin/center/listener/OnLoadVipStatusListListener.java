package com.lanlalin.center.listener;

/**
 * Told when the VIP status has been loaded.
 */
public interface OnLoadVipStatusListListener {
    void onFinished();
}
