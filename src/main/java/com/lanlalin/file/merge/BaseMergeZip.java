package com.lanlalin.file.merge;

import com.lanlalin.file.builder.MergeZipBuilder;
import com.lanlalin.file.interfaces.OnMergeZipListener;
import com.tradplus.ads.uv4;

public abstract class BaseMergeZip {
    /**
     * Set when the merge stream subscribes and cancelled by stop(); it stays null until start()
     * has subscribed.
     */
    protected uv4 subscription;

    public uv4 getSubscription() {
        return subscription;
    }

    public void setSubscription(uv4 subscription) {
        this.subscription = subscription;
    }

    public abstract void start(MergeZipBuilder builder, OnMergeZipListener listener);

    public abstract void stop();
}
