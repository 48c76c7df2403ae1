/*
 * Base for merge runners: start merges the builder's archives and reports to the listener, and
 * stop cancels through the Subscription that subclasses store here.
 */
package com.lanlalin.file.merge;

import com.lanlalin.file.builder.MergeZipBuilder;
import com.lanlalin.file.interfaces.OnMergeZipListener;
import org.reactivestreams.Subscription;

public abstract class BaseMergeZip {
    protected Subscription subscription;

    public Subscription getSubscription() {
        return subscription;
    }

    public void setSubscription(Subscription subscription) {
        this.subscription = subscription;
    }

    public abstract void start(MergeZipBuilder builder, OnMergeZipListener listener);

    public abstract void stop();
}
