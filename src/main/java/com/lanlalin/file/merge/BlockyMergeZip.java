/*
 * Merges each archive pair from the builder one after another. start builds one ZipMergeUtil
 * Flowable per MergeZipInfo and concatenates them, so each merge runs only after the previous one
 * completes. The work runs on the io scheduler, and progress, success or error reach the listener
 * on the builder's result scheduler. The Subscription received in onSubscribe is stored in the
 * base class, so stop can cancel the whole chain.
 */
package com.lanlalin.file.merge;

import android.util.Log;

import com.lanlalin.file.builder.MergeZipBuilder;
import com.lanlalin.file.entity.MergeZipInfo;
import com.lanlalin.file.entity.Progress;
import com.lanlalin.file.interfaces.OnMergeZipListener;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayList;
import java.util.List;

public class BlockyMergeZip extends BaseMergeZip {
    public static final String TAG = "BlockyMergeZip";

    @Override
    public void start(MergeZipBuilder builder, OnMergeZipListener listener) {
        MergeZipInfo[] mergeZipInfos = builder.getInfo();
        // An absent or empty info array fails at once through the listener, and nothing is
        // subscribed.
        if (mergeZipInfos == null || mergeZipInfos.length == 0) {
            listener.error(new Throwable("MergeZipBuilder.getInfo() == null || MergeZipBuilder.getInfo().length == 0"));
            return;
        }
        List<Flowable<Progress>> mergeList = new ArrayList<>(mergeZipInfos.length);
        for (MergeZipInfo zipInfo : mergeZipInfos) {
            // A new ZipMergeUtil per pair keeps each merge's counters separate, and type 2 selects
            // AloneGameResMergeStrategy.
            mergeList.add(new ZipMergeUtil(zipInfo).merge(zipInfo.getToZip(), zipInfo.getFromZip(), 2));
        }
        Flowable.concat(mergeList)
                .subscribeOn(Schedulers.io())
                .observeOn(builder.getRetScheduler())
                .subscribe(new Subscriber<Progress>() {
                    private Progress progress = new Progress();

                    @Override
                    public void onComplete() {
                        // Terminal events cancel the stored subscription before they notify the
                        // listener.
                        subscription.cancel();
                        listener.success();
                        Log.d(TAG, "onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscription.cancel();
                        listener.error(e);
                        Log.e(TAG, e == null || e.getMessage() == null ? "onError" : e.getMessage());
                    }

                    @Override
                    public void onSubscribe(Subscription subscription) {
                        setSubscription(subscription);
                        // Requesting Long.MAX_VALUE leaves the upstream unbounded, so every
                        // emitted progress item is delivered.
                        subscription.request(Long.MAX_VALUE);
                        Log.d(TAG, "onSubscribe");
                    }

                    @Override
                    public void onNext(Progress progress) {
                        listener.progress(progress);
                    }
                });

    }

    @Override
    public void stop() {
        if (subscription != null) {
            subscription.cancel();
        }
    }
}
